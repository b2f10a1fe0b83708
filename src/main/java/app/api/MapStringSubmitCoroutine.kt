/*
 * A suspending wrapper that sends the id and string field map to submitJobRequestAction and
 * returns its result.
 */
package app.api

class MapStringSubmitCoroutine(private val client: ApiClient, private val id: String, private val fields: Map<String, String>) {

    suspend operator fun invoke() =
        client.api.submitJobRequestAction(id, fields)
}
