/*
 * Answers the swipe-to-refresh gesture by asking the fragment's view model to refresh the screen's
 * data.
 */
package app.dalvarex

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

import app.databinding.DalvarexBinding

class DalvarexRefreshListener(
    private val binding: DalvarexBinding,
    private val fragment: DalvarexFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Stops the layout's spinner straight away instead of leaving it running until the view
        // model's refresh finishes.
        binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.refresh()
    }

}
