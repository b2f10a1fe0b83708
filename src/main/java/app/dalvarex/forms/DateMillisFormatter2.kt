/*
 * Converts a date selection given as epoch milliseconds into a "d MMM yyyy" string and passes that
 * string to the callback; any non-Long selection throws.
 */
package app.dalvarex.forms

import app.network.error.formatDate
import java.util.Date

class DateMillisFormatter2(private val callback: Function1<String, Unit>) : Function1<Any?, Unit> {
    override fun invoke(selection: Any?) {
        val millis = selection as Long
        val date = Date().apply { time = millis }
        val formatted = date.formatDate("d MMM yyyy", false)
        callback.invoke(formatted)
    }
}
