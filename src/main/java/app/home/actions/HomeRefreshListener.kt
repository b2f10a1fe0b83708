/*
 * On a pull-to-refresh gesture, hides the spinner at once. It then re-registers the conversation
 * listener and sets the fragment's current selected date on the view model again.
 */
package app.home.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.home.HomeFragment
import app.databinding.FragmentHomeBinding

internal class HomeRefreshListener(private val binding: FragmentHomeBinding, private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        HomeFragment.INITIAL_FLAG.let {
            binding.swipeRefreshLayout.isRefreshing = false
            fragment.viewModel.registerConversationListener()
            fragment.viewModel.setSelectedDate(fragment.currentSelectedDate)
        }
    }
}
