package app.dalvarex.forms

import app.network.error.DateTimeUtils
import java.util.Date

/**
 * Turns the picker's selection (epoch millis) into the d MMM yyyy text and hands it to the date
 * field; any other selection is ignored.
 */
class HipaaDateSelectedCallback(private val onDate: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        val millis = selection as? Long ?: return
        onDate(DateTimeUtils.formatDate(Date(millis), "d MMM yyyy", false))
    }
}
