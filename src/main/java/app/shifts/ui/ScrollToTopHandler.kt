/*
 * Scrolls the completed list to its first item, then sets recentEnabled false.
 */
package app.shifts.ui

class ScrollToTopHandler(private val host: CompletedShiftsFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        host.binding?.completedRv?.scrollToPosition(0)
        host.viewModel.recentEnabled.value = false
    }

}
