package app.dalvarex.forms

import app.network.error.DateUtils2
import java.util.Date

/**
 * Turns the picker's selection (epoch millis) into the d MMM yyyy text and hands it to the date
 * field; any other selection is ignored.
 */
class HipaaDateSelectedCallback(private val onDate: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        val millis = selection as? Long ?: return
        onDate(DateUtils2.formatDate(Date(millis), "d MMM yyyy", false))
    }
}
