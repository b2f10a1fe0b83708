/*
 * Shows or hides the adapter's calendar per toggle, then refetches; skipped while binding is null.
 */
package app.shifts.ui

class ToggleHandler(private val host: CompletedShiftsFragment) : (Boolean) -> Unit {
    override fun invoke(toggle: Boolean) {
        host.binding?.let {
            host.adapter?.setCalendarVisible(toggle)
            host.viewModel.fetchNextPage(true)
        }
    }
}
