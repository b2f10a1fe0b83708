/*
 * Callback that, when invoked, reloads the view model for the stored date.
 */
package app.home.actions

import java.util.Date

class DateUpdateAction(
    private val viewModel: ShiftViewModel,
    private val date: Date
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadForDate(date)
    }
}
