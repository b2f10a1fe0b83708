/*
 * Binds a query string and parameter map to one updateOnboardingProfile call.
 */
package app.api

class MapQueryLambda(val service: ApiClient, val query: String, val params: Map<String, String>) {
    suspend operator fun invoke() = service.nurseApi.updateOnboardingProfile(query, params)
}
