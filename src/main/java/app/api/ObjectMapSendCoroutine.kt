/*
 * A suspending wrapper that sends the id and a map of any-typed values to updateOnboardingProfile
 * and returns its result.
 */
package app.api

class ObjectMapSendCoroutine(private val client: ApiClient, private val id: String, private val fields: Map<String, Any>) {

    suspend operator fun invoke() =
        client.api.updateOnboardingProfile(id, fields)
}
