/*
 * Converts epoch milliseconds into a Date, formats it with the pattern "d MMM yyyy" and true, then
 * hands the text to the callback.
 */
package app.dalvarex.forms

import app.network.error.DateTimeUtils as DateUtils
import java.util.Date

class DateMillisFormatter3(private val callback: (String) -> Unit) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val dateObj = Date().apply { time = millis }
        val formatted = DateUtils.formatDate(dateObj, "d MMM yyyy", true)
        callback(formatted)
    }
}
