/*
 * A suspending call that sends the id and the second string to postVideoCallAction and returns its
 * result.
 */
package app.api

class StringPairSendCoroutine(private val client: ApiClient, private val id: String, private val value: String) {

    suspend operator fun invoke() =
        client.api.postVideoCallAction(id, value)
}
