/*
 * Switches the history screen between loading and idle: Loading hides the list and the empty-state
 * group and runs the shimmer, while Idle stops and hides the shimmer and shows the list.
 */
package app.ui

import android.view.View
import app.pto.PtoViewModel

class HistoryStateHandler(private val fragment: LeaveHistoryFragment) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as PtoViewModel.ViewState

        // Other states change nothing, and no view is touched while the fragment's binding is
        // null.
        if(state is PtoViewModel.ViewState.Idle){
            fragment.binding?.let { binding ->
                if (binding.historyRv.visibility != View.VISIBLE) binding.historyRv.visibility = View.VISIBLE

                binding.shimmerViewContainer.stopShimmer()

                binding.shimmerViewContainer.visibility = View.GONE

            }

        }else if(state is PtoViewModel.ViewState.Loading){
            fragment.binding?.let { binding ->

                binding.noHistoryGrp.visibility = View.GONE

                binding.shimmerViewContainer.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }

                binding.historyRv.visibility = View.GONE
            }

        }
    }
}
