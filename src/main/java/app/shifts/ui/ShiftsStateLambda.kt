/*
 * Maps a load state and an is-loading-more flag to the applied shifts screen: the flag picks the
 * top shimmer for paging and the list shimmer for a first load. Nothing runs once the binding is
 * null, and states other than the three handled are ignored.
 */
package app.shifts.ui

import android.view.View
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R

/**
 * Lambda class for handling shifts state changes in the UI.
 */
class ShiftsStateLambda(private val fragment: AppliedShiftsFragment) : Function1<Pair<ShiftSearchViewModel.LoadState, Boolean>, Unit> {
    override fun invoke(state: Pair<ShiftSearchViewModel.LoadState, Boolean>) {
        val loadState = state.first
        val isLoadingMore = state.second
        
        fragment.binding?.apply {
            if (loadState is ShiftSearchViewModel.LoadState.Idle) {
                // Idle ends the shimmer that the matching Loading case started.
                if (isLoadingMore) {
                    shimmerTop.stopShimmer()
                    shimmerTop.visibility = View.GONE
                } else {
                    shimmerList.stopShimmer()
                    shimmerList.visibility = View.GONE
                    appliedRv.visibility = View.VISIBLE
                }
            } else if (loadState is ShiftSearchViewModel.LoadState.Loading) {
                noShiftsFoundGrp.visibility = View.GONE
                noShiftsGrp.visibility = View.GONE
                
                if (isLoadingMore) {
                    shimmerTop.visibility = View.VISIBLE
                    shimmerTop.startShimmer()
                } else {
                    // A first load clears and hides a shown error view and brings the sort bar
                    // back.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.setContent {}
                        errorComposeView.visibility = View.GONE
                        sortLayout.visibility = View.VISIBLE
                    }
                    // The list and both empty-state groups stay hidden while the list shimmer
                    // runs.
                    appliedRv.visibility = View.GONE
                    noShiftsGrp.visibility = View.GONE
                    noShiftsFoundGrp.visibility = View.GONE
                    shimmerList.visibility = View.VISIBLE
                    shimmerList.startShimmer()
                }
            } else if (loadState is ShiftSearchViewModel.LoadState.Failed) {
                // On failure the list is shown again with whatever it held.
                shimmerList.stopShimmer()
                shimmerList.visibility = View.GONE
                appliedRv.visibility = View.VISIBLE
                
                // The confirm button runs ClockOutDialogListener, which calls clockOut on the IO
                // dispatcher in the view model's scope; cancel does nothing.
                ErrorDialog(
                    fragment.requireContext(),
                    R.string.clock_out_early,
                    R.string.clocking_out_early_msg,
                    R.string.yes_clock_out,
                    R.string.cancel,
                    R.drawable.ic_clock_out,
                    ClockOutDialogListener(fragment),
                ).show()
            }
        }
    }
}
