/*
 * A suspending call that passes the id and a map of any-typed values to updateShiftRequest.
 */
package app.api

class ObjectMapCallCoroutine(private val client: ApiClient, private val id: String, private val fields: Map<String, Any>) {

    suspend operator fun invoke() =
        client.api.updateShiftRequest(id, fields)
}
