/*
 * Callback that passes its captured view model and date to ShiftViewModel.reloadForDate.
 */
package app.home.actions

import java.util.Date

internal class ReloadEventsLambda(val viewModel: ShiftViewModel, val date: Date) : () -> Unit {
    override fun invoke() {
        ShiftViewModel.reloadForDate(viewModel, date)
    }
}
