/*
 * Draws the home screen's view-state pair onto the fragment's binding. The Boolean chooses the
 * shimmer: true drives the applied-shimmer container over the shift list, and false drives the
 * full my-shift shimmer, which also hides the tabs, the refresh text and the counters. A loaded
 * state starts a shimmer and hides the content, and an idle state stops it and shows the list
 * again. The clock-out-early state opens a dialog whose confirm refetches shifts. Binding work
 * runs inside binding?.let, so nothing is drawn while the binding is null.
 */
package app.home.actions

import android.view.View
import androidx.core.view.isVisible
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment

class HomeStateRenderer(private val fragment: HomeFragment) : (Pair<ShiftViewModel.ViewState, Boolean>) -> Unit {
    override fun invoke(value: Pair<ShiftViewModel.ViewState, Boolean>) {
        val (state, isShimmer) = value
        when (state) {
            is ShiftViewModel.ViewState.IdleState -> {
                // Idle with shimmer only swaps the applied shimmer for the list; the tabs and
                // refresh text keep their current visibility.
                if (isShimmer) {
                    fragment.binding?.let { binding ->
                        binding.appliedShimmerContainer.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        binding.myShiftsRv.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding?.let { binding ->
                        binding.myShiftShimmerContainer.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        binding.shiftTabLayout.visibility = View.VISIBLE
                        binding.refreshTv.visibility = View.VISIBLE
                        binding.myShiftsRv.visibility = View.VISIBLE
                        
                        // The unread count is the second element of unreadMessages; a missing
                        // value counts as 0, which hides the layout, while 2 shows it.
                        binding.messageCountLayout.visibility = if ((fragment.getViewModel().unreadMessages.value?.second ?: 0L) > 0) View.VISIBLE else View.GONE
                    }
                }
            }
            is ShiftViewModel.ViewState.LoadedState -> {
                // The inline shimmer keeps the tab layout visible and hides the error view, so the
                // user can still switch tabs while rows load.
                if (isShimmer) {
                    fragment.binding?.let { binding ->
                        binding.myShiftsRv.visibility = View.GONE
                        binding.shiftTabLayout.visibility = View.VISIBLE
                        binding.appliedShimmerContainer.visibility = View.VISIBLE
                        binding.composeErrorView.visibility = View.GONE
                        // The first element of shiftRequests decides this: (3, …) shows the text,
                        // while 0 or a null value hides it.
                        binding.shiftRequestTv.visibility = if ((fragment.getViewModel().shiftRequests.value?.first ?: 0) > 0) View.VISIBLE else View.GONE
                        val messages = fragment.getViewModel().unreadMessages.value
                        binding.messageCountLayout.visibility = if (messages == null || messages.second.toInt() <= 0) View.GONE else View.VISIBLE
                        // submitList(null) plus notifyDataSetChanged empties the rows at once, so
                        // only the shimmer shows while loading.
                        fragment.adapter.submitList(null)
                        fragment.adapter.notifyDataSetChanged()
                        binding.appliedShimmerContainer.startShimmer()
                    }
                } else {
                    // The full shimmer hides every content section, including the shift-requests
                    // layout, before it starts.
                    fragment.binding?.let { binding ->
                        binding.shiftRequestsLayout.visibility = View.GONE
                        binding.messageCountLayout.visibility = View.GONE
                        binding.shiftTabLayout.visibility = View.GONE
                        binding.myShiftsRv.visibility = View.GONE
                        binding.refreshTv.visibility = View.GONE
                        binding.composeErrorView.visibility = View.GONE
                        binding.myShiftShimmerContainer.apply {
                            visibility = View.VISIBLE
                            if (binding.composeErrorView.isVisible) binding.composeErrorView.visibility = View.GONE
                            startShimmer()
                        }
                    }
                }
            }
            is ShiftViewModel.ViewState.ClockOutEarlyState -> {
                // A dialog is built and shown on each emission of this state, whatever the Boolean
                // is.
                ErrorDialog(
                    fragment.requireContext(),
                    R.string.clock_out_early,
                    R.string.clocking_out_early_msg,
                    R.string.yes_clock_out,
                    R.string.cancel,
                    R.drawable.ic_clock_out,
                    ClockOutDialogCallback(fragment)
                ).show()
            }
        }
    }
}
