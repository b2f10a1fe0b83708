/*
 * A suspending call that passes the id and the second string to getAchMonthCounts and returns its
 * result.
 */
package app.api

class StringPairCallCoroutine(private val client: ApiClient, private val id: String, private val value: String) {

    suspend operator fun invoke() =
        client.api.getAchMonthCounts(id, value)
}
