/*
 * Draws a BrowseFragment's load state onto its shimmers and list. The pair's Boolean tells whether
 * the load is for a next page. Idle stops the matching shimmer and reveals the list only after a
 * first-page load. Loading hides the empty-state groups and starts the matching shimmer. Other
 * states change nothing.
 */
package app.shifts.ui

import android.view.View

class ShiftsStateRenderer(private val fragment: BrowseFragment) : (Pair<ShiftSearchViewModel.LoadState, Boolean>) -> Unit {

    override fun invoke(event: Pair<ShiftSearchViewModel.LoadState, Boolean>) {
        val state = event.first
        val isPaginating = event.second
        // The event is dropped when the fragment has no binding.
        val bind = fragment.binding ?: return

        val isIdle = state is ShiftSearchViewModel.LoadState.Idle
        val list = bind.browseRv
        val mainShimmer = bind.browseShimmer
        val pageShimmer = bind.nextPageShimmer

        if (isIdle) {
            // A page load touches only the bottom shimmer, so the list already shown stays
            // visible.
            if (isPaginating) {
                pageShimmer.stopShimmer()
                pageShimmer.visibility = View.GONE
            } else {
                mainShimmer.stopShimmer()
                mainShimmer.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
            return
        }

        if (state is ShiftSearchViewModel.LoadState.Loading) {
            val noShifts = bind.noShiftsGrp
            val noShiftsFound = bind.noShiftsFoundGrp

            if (isPaginating) {
                noShifts.visibility = View.GONE
                noShiftsFound.visibility = View.GONE
                pageShimmer.visibility = View.VISIBLE
                pageShimmer.startShimmer()
            } else {
                val compose = bind.errorComposeView
                // A visible error view is reset to the cached content and hidden, so it does not
                // remain on screen over the shimmer.
                if (compose.visibility == View.VISIBLE) {
                    compose.setContent(ComposableCacheAlt.lambdaCache)
                    compose.visibility = View.GONE
                }
                list.visibility = View.GONE
                noShifts.visibility = View.GONE
                noShiftsFound.visibility = View.GONE
                bind.sortLayout.visibility = View.VISIBLE
                mainShimmer.visibility = View.VISIBLE
                mainShimmer.startShimmer()
            }
        }
    }
}
