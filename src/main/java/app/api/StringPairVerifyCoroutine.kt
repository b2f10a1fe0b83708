/*
 * A suspending call that passes the id and the second string to getHistoryBenefitDetails and
 * returns its result.
 */
package app.api

class StringPairVerifyCoroutine(private val client: ApiClient, private val id: String, private val value: String) {

    suspend operator fun invoke() =
        client.api.getHistoryBenefitDetails(id, value)
}
