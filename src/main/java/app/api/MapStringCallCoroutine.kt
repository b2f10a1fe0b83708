/*
 * A suspending wrapper that passes the id and the string field map to updateCredentialExpiry.
 */
package app.api

class MapStringCallCoroutine(private val client: ApiClient, private val id: String, private val fields: Map<String, String>) {

    suspend operator fun invoke() =
        client.api.updateCredentialExpiry(id, fields)
}
