/*
 * Displays the call history kept in the activity-scoped ChatViewModel. A shimmer placeholder runs
 * while the state is Loading, and an empty-state group shows when there are no rows. onViewCreated
 * creates the adapter, attaches a scroll listener for paging and a swipe-refresh listener,
 * observes syncState and callHistoryLive, then asks for the first load. Both listeners read this
 * fragment's adapter and viewModel, so the adapter must be set before they fire.
 */
package app.calllogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.VideoCallHistory
import app.chat.ChatViewModel
import app.databinding.CallLogsBinding
import app.ui.base.BaseFragment

class CallLogsFragment : BaseFragment<CallLogsBinding>() {

    /**
     * Assigned only inside the binding block of onViewCreated; the scroll listener and the history
     * observer read it.
     */
    lateinit var adapter: CallLogsAdapter

    /**
     * Scoped to the activity, so the same ChatViewModel instance is shared with the activity's
     * other fragments and outlives this fragment's view.
     */
    val viewModel by activityViewModels<ChatViewModel>()


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CallLogsBinding {
        return CallLogsBinding.bind(layoutInflater.inflate(R.layout.fragment_video_call_logs, parent, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            adapter = CallLogsAdapter()
            // Both listeners keep references to this binding and this fragment.
            val scrollListener = CallLogsScrollListener(binding, this)
            binding.callLogsRv.addOnScrollListener(scrollListener)
            val swipeRefreshListener = CallLogsRefreshListener(binding, this)
            binding.swipeRefresh.setOnRefreshListener(swipeRefreshListener)
            binding.callLogsRv.adapter = adapter
        }

        binding?.let { binding ->
            viewModel.syncState
                .observe(viewLifecycleOwner) {
                    // The fragment's current binding is read on every state change
                    if (it is ChatViewModel.ViewState.Loaded) {
                        this.binding?.let {
                            it.shimmerViewContainer.stopShimmer()
                            it.shimmerViewContainer.visibility = View.GONE
                        }
                    } else if (it is ChatViewModel.ViewState.Loading) {
                        this.binding?.let {
                            it.noVideoLogsGroup.visibility = View.GONE
                            it.shimmerViewContainer.visibility = View.VISIBLE
                            it.shimmerViewContainer.startShimmer()
                        }
                    }
                }

            // Example: with 20 rows shown, loadMore true and an empty page, hasRows is true and
            // the list keeps its 20 rows. With loadMore false and an empty page, the empty group
            // shows and the list is cleared.
            viewModel.callHistoryLive.observe(viewLifecycleOwner) { (newItems, loadMore) ->
                // A later page adds to the rows already shown, so an empty one leaves them.
                val hasRows = newItems.isNotEmpty() || (loadMore && adapter.items.isNotEmpty())
                binding.callLogsRv.visibility = if (hasRows) View.VISIBLE else View.GONE

                binding.noVideoLogsGroup.visibility = if (!hasRows) View.VISIBLE else View.GONE

                // A fresh list is built, so the old rows are copied in first only when a later
                // page is appended.
                val allItems = arrayListOf<VideoCallHistory>()
                if (loadMore) {
                    allItems.addAll(adapter.items.toList())
                }
                allItems.addAll(newItems.toList())
                adapter.items = allItems

                // Needed because assigning items does not notify the adapter.
                adapter.notifyDataSetChanged()
            }

        }

        // The swipe refresh passes the same true argument; the scroll listener passes false for
        // later pages.
        viewModel.loadMessages(true)
    }

}
