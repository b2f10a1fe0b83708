/*
 * A suspending wrapper that forwards a map of any-typed values, with no id, to startOnboarding.
 */
package app.api

class ObjectMapLookupCoroutine(private val client: ApiClient, private val fields: Map<String, Any>) {

    suspend operator fun invoke() =
        client.api.startOnboarding(fields)
}
