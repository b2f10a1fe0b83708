package app.api

/**
 * Captures endpoint and params; the request runs only when invoke is called.
 */
internal class MapRequestLambda(
    private val client: ApiClient,
    private val endpoint: String,
    private val params: Map<String, Any?>,
) : suspend () -> BenefitDependentDto {
    override suspend fun invoke(): BenefitDependentDto =
        client.api.addBenefitDependent(endpoint, params)
}
