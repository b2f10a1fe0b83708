package timesync

import java.util.TimeZone
import sntp.SntpClient

/**
 * Fetches the time from the SNTP server on the thread it runs on and reports exactly one outcome
 * to [callback]: the time in [timeZone], or the last failure after [attempts] tries.
 */
class TimeFetchTask(
    private val callback: SntpClient.SntpCallback,
    private val timeZone: TimeZone,
    private val attempts: Int,
) : Runnable {
    override fun run() {
        var failure: Exception = IllegalStateException("no SNTP attempt made")
        repeat(attempts.coerceAtLeast(1)) {
            val date = try {
                SntpClient().requestDate(timeZone)
            } catch (e: Exception) {
                failure = e
                null
            }
            if (date != null) return callback.onResponse(date)
        }
        callback.onError(failure)
    }
}
