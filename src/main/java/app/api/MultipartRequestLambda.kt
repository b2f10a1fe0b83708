/*
 * Binds the arguments of one updateCredentialDocument call; each content-type string becomes a
 * request body only when non-null, and the fifth argument is always null.
 */
package app.api

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MultipartRequestLambda(
    val service: ApiClient,
    val name: String,
    val file: MultipartBody.Part,
    val contentType: String?,
    val altContentType: String?,
) {
    suspend operator fun invoke() = service.nurseApi.updateCredentialDocument(
        name,
        file,
        contentType?.toRequestBody("multipart/form-Data".toMediaTypeOrNull()),
        altContentType?.toRequestBody("multipart/form-Data".toMediaTypeOrNull()),
        null,
    )
}
