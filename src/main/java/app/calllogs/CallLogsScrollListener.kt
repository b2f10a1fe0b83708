/*
 * Requests the next page with loadMessages(false) when the scroll state changes while the last
 * adapter row is visible. It does so only if syncState is Loaded and the view model is enabled, so
 * no request goes out while a load is running. Example: with 20 rows, the load starts when
 * position 19 is the last visible one.
 */
package app.calllogs

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatViewModel
import app.databinding.CallLogsBinding

class CallLogsScrollListener(
    private val binding: CallLogsBinding,
    private val fragment: CallLogsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Log.d("browse_recyclerview","state: $newState")
        // Throws ClassCastException if the RecyclerView uses another layout manager.
        val layoutManager = binding.callLogsRv.layoutManager as LinearLayoutManager
        val visiblePos = layoutManager.findLastVisibleItemPosition()
        // With an empty list, both sides are -1 (NO_POSITION), so the condition can also match.
        if (visiblePos == (fragment.adapter.items.size - 1) && fragment.viewModel.syncState.value == ChatViewModel.ViewState.Loaded && fragment.viewModel.enabled)
            fragment.viewModel.loadMessages(false)
    }

}
