/*
 * Shows or hides the adapter's calendar, then reloads the first page; nothing happens once the
 * binding is null.
 */
package app.shifts.ui

/**
 * Named class for toggle adapter visibility
 */
class ToggleAdapterLambda(private val fragment: AppliedShiftsFragment) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        fragment.binding?.apply {
            fragment.adapter?.setCalendarVisible(isVisible)
            fragment.viewModel.fetchFirstPage(true)
        }
    }
}
