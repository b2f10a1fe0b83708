/*
 * Forwards each selected date, a Long, together with the fixed forceUpdate flag to
 * onDateRangeSelected on the view model.
 */
package app.listeners4

import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment

class PunchSelectionLambda(
    val fragment: EditMissedPunchesFragment,
    val forceUpdate: Boolean,
) : (Long) -> Unit {

    override fun invoke(selectedDate: Long) {
        fragment.viewModel.onDateRangeSelected(selectedDate, forceUpdate)
    }
}
