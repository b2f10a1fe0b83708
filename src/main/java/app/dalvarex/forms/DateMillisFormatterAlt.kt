/*
 * Builds a Date from epoch milliseconds, formats it with the pattern "d MMM yyyy" and false, then
 * passes the result to the callback.
 */
package app.dalvarex.forms

import app.network.error.DateTimeUtils as DateUtils
import java.util.Date

class DateMillisFormatterAlt(private val callback: (String) -> Unit) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val dateObj = Date().apply { time = millis }
        val formatted = DateUtils.formatDate(dateObj, "d MMM yyyy", false)
        callback(formatted)
    }
}
