/*
 * Holds an endpoint and a parameter map so that a later suspend invocation runs
 * client.api.addBenefitDependent with them.
 */
package app.api

import retrofit2.Response
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.AddNewDependent

internal class MapRequestLambda(
    private val client: ApiClient,
    private val endpoint: String,
    private val params: Map<String, Any?>,
) : suspend () -> Response<CommonResponse<AddNewDependent>> {
    /**
     * The map goes through as given, null values included.
     */
    override suspend fun invoke(): Response<CommonResponse<AddNewDependent>> =
        client.api.addBenefitDependent(endpoint, params)
}
