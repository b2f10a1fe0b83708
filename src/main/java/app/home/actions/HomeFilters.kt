package app.home.actions

import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.main.home.HomeFragment

/** Shifts on a meal break (the nurse can resume them). */
object ActiveShiftFilterAlt : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is Shift && item.resume
}

/** The home date picker's selection (ms since the epoch) moves the screen to that day. */
class DateSelectedLambda(private val onDay: (Long) -> Unit) : (Any?) -> Unit {
    constructor(fragment: HomeFragment) : this(TimeSelectionLambda(fragment))

    override fun invoke(selection: Any?) {
        (selection as? Long)?.let(onDay)
    }
}
