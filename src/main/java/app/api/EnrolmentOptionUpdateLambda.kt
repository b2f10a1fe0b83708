/*
 * Wraps one multipart updateEnrolmentOption request as a suspend function object that holds all
 * its inputs until it is invoked.
 */
package app.api

import retrofit2.Response
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.ChangeEnrollmentOption

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class EnrolmentOptionUpdateLambda(
    private val client: ApiClient,
    private val requestId: String,
    private val token: String,
    private val firstBody: String,
    private val secondBody: String,
    private val file: MultipartBody.Part?,
    private val items: List<MultipartBody.Part>,
) : suspend () -> Response<CommonResponse<ChangeEnrollmentOption>> {
    /**
     * Each invoke turns the two strings into fresh form-data request bodies and sends them with
     * the optional file part and the photo parts. The Response comes back unwrapped, not as an
     * ApiResult, so checking its status falls to the caller.
     */
    override suspend fun invoke(): Response<CommonResponse<ChangeEnrollmentOption>> =
        client.api.updateEnrolmentOption(
            requestId = requestId,
            token = token,
            field1 = firstBody.toRequestBody("multipart/form-Data".toMediaTypeOrNull()),
            field2 = secondBody.toRequestBody("multipart/form-Data".toMediaTypeOrNull()),
            file = file,
            photos = items,
        )
}
