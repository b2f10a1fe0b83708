/*
 * A suspending wrapper that forwards the string field map, with no id, to exchangeProfileToken.
 */
package app.api

class MapStringCheckCoroutine(private val client: ApiClient, private val fields: Map<String, String>) {

    suspend operator fun invoke() =
        client.api.exchangeProfileToken(fields)
}
