package app.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Call that uploads a credential form; the text fields are sent as multipart form data.
fun ApiClient.uploadCredentialFormCall(
    loc: String,
    label: MultipartBody.Part,
    remarks: String,
    requestType: String
) = suspend {
    // Runs only when the returned suspend lambda is invoked; building it sends no request.
    api.uploadCredentialForm(
        loc,
        label,
        remarks.toRequestBody("multipart/form-Data".toMediaType()),
        requestType.toRequestBody("multipart/form-Data".toMediaType())
    )
}
