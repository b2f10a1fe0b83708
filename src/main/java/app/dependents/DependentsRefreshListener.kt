/*
 * Adapts one pair of objects to two callback types; which role the two held objects play depends
 * on which callback arrives, and each callback casts them to the types it needs.
 */
package app.dependents

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentDependentsBinding
import app.events.Event
import app.events.EventSource
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment

// Either forwards events to two listeners, or refreshes a fragment and stops its binding's refresh indicator
class DependentsRefreshListener(
    val dependentsFragment: Any,
    val dependentsFragmentBinding: Any
) : EventSource.Listener, SwipeRefreshLayout.OnRefreshListener {
    override fun onEvent(event: Event?) {
        // Both objects must be event listeners here; the first always receives the event before
        // the second, and a null event is passed on as is.
        val first = dependentsFragment as EventSource.Listener
        val second = dependentsFragmentBinding as EventSource.Listener
        first.onEvent(event)
        second.onEvent(event)
    }

    override fun onRefresh() {
        val fragment = dependentsFragment as DependentsFragment
        val binding = dependentsFragmentBinding as FragmentDependentsBinding
        fragment.getViewModel().refresh()
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
