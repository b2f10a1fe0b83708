/*
 * Wraps one uploadCheckImage call: the part is sent as is, and the optional text becomes a request
 * body only when non-null.
 */
package app.api

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FileUploadLambda(val service: ApiClient, val content: String?, val body: MultipartBody.Part) {
    suspend operator fun invoke() = service.nurseApi.uploadCheckImage(body, content?.toRequestBody("multipart/form-Data".toMediaTypeOrNull()))
}
