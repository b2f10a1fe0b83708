/*
 * A suspending call that forwards the id and string fields to optInToBenefit and returns its
 * result.
 */
package app.api

class MapStringProcessCoroutine(private val client: ApiClient, private val id: String, private val fields: Map<String, String>) {

    suspend operator fun invoke() =
        client.api.optInToBenefit(id, fields)
}
