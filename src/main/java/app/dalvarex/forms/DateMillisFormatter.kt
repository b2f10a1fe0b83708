/*
 * Turns a millisecond timestamp into text with the pattern "d MMM yyyy" through formatToString2.
 * It then passes that text to the PrivacyPolicyDateTextUpdater callback.
 */
package app.dalvarex.forms

import app.network.error.formatToString2
import java.util.Date

class DateMillisFormatter(
    private val onResult: PrivacyPolicyDateTextUpdater
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        val formattedDate = Date().apply { time = it }.formatToString2(
            outputFormat = "d MMM yyyy", reverse = true
        )

        onResult(formattedDate)
    }
}
