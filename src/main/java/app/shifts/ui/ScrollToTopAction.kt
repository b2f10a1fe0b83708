/*
 * Jumps the browse list to position 0, skipped without a binding, and always turns recentEnabled
 * off.
 */
package app.shifts.ui

class ScrollToTopAction(private val fragment: BrowseFragment) {

    fun triggerScrollToTop() {
        fragment.binding?.browseRv?.scrollToPosition(0)
        fragment.viewModel.recentEnabled.value = false
    }
}
