/*
 * On swipe, stops the spinner at once, hides the list and requests a fresh load; the history
 * observer shows the list again when rows arrive.
 */
package app.calllogs

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.CallLogsBinding

class CallLogsRefreshListener(
    private val binding: CallLogsBinding,
    private val fragment: CallLogsFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        binding.callLogsRv.visibility = View.GONE
        fragment.viewModel.loadMessages(true)
    }

}
