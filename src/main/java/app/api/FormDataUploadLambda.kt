/*
 * Wraps one KYC document upload as a suspendable no-argument function. Invoking it builds the
 * optional text part and sends it with the file part through client.api.submitBankKyc.
 */
package app.api

import retrofit2.Response
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.KycGovtDocumentResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class FormDataUploadLambda(
    private val client: ApiClient,
    private val filePart: MultipartBody.Part,
    private val contentType: String?,
) : suspend () -> Response<CommonResponse<KycGovtDocumentResponse>> {
    override suspend fun invoke(): Response<CommonResponse<KycGovtDocumentResponse>> {
        // The text part is only sent when a value was supplied.
        val contentTypePart = contentType?.let { value ->
            value.toRequestBody("multipart/form-Data".toMediaTypeOrNull())
        }
        // When contentType is null, null goes in as the second argument and the same filePart
        // object is reused on every invocation.
        return client.api.submitBankKyc(filePart, contentTypePart)
    }
}
