/*
 * A suspending call that forwards the id and the second string to getScheduleCalendar and returns
 * its result.
 */
package app.api

class StringPairFetchCoroutine(private val client: ApiClient, private val id: String, private val value: String) {

    suspend operator fun invoke() =
        client.api.getScheduleCalendar(id, value)
}
