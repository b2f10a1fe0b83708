/*
 * Maps a (load state, first-page flag) pair onto the completed-shifts screen, switching between
 * the main shimmer, the secondary shimmer, the list, the empty-state groups and the error view.
 * Nothing changes while the binding is null. Only Idle and Loading are handled, so other states
 * leave the views as they are.
 */
package app.shifts.ui

import android.view.View
import app.shifts.ui.ShiftSearchViewModel.LoadState

class ShiftListStateHandler(private val host: CompletedShiftsFragment) : (Pair<LoadState, Boolean>) -> Unit {

    override fun invoke(pair: Pair<LoadState, Boolean>) {
        val state = pair.first
        val firstPageLoad = pair.second

        host.binding?.let {
            val isIdle = state is LoadState.Idle
            val completedRv = it.completedRv
            val shimmer = it.shimmerLayout
            val shimmerSecondary = it.shimmerLayoutSecondary
            when {
                // On Idle, a true flag stops only the secondary shimmer. A false flag stops the
                // main shimmer and shows the list.
                isIdle -> when (firstPageLoad) {
                    true -> {
                        shimmerSecondary.stopShimmer()
                        shimmerSecondary.visibility = View.GONE
                    }
                    else -> {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE
                        completedRv.visibility = View.VISIBLE
                    }
                }
                state is LoadState.Loading -> {
                    val noShiftsFoundGroup = it.noShiftsFoundGrp
                    val noShiftsGroup = it.noShiftsGrp
                    // A true flag leaves the list as it is and runs the secondary shimmer. A false
                    // flag hides the list behind the main shimmer.
                    when (firstPageLoad) {
                        true -> {
                            noShiftsGroup.visibility = View.GONE
                            noShiftsFoundGroup.visibility = View.GONE

                            shimmerSecondary.visibility = View.VISIBLE
                            shimmerSecondary.startShimmer()
                        }
                        else -> {
                            val errorComposeView = it.errorComposeView
                            if (errorComposeView.visibility == View.VISIBLE) {
                                // The composed error content is cleared before the view is hidden,
                                // and the sort layout it replaced is shown again.
                                errorComposeView.setContent {}
                                errorComposeView.visibility = View.GONE
                                val sortLayout = it.sortLayout
                                sortLayout.visibility = View.VISIBLE
                            }
                            completedRv.visibility = View.GONE
                            noShiftsGroup.visibility = View.GONE
                            noShiftsFoundGroup.visibility = View.GONE

                            shimmer.visibility = View.VISIBLE
                            shimmer.startShimmer()
                        }
                    }
                }
            }
        }
    }

}
