package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment

class FetchResultHandler(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        // Only a true result triggers a refresh, and isRefreshing is cleared first.
        if (shouldRefresh) {
            fragment.viewModel.isRefreshing = false
            fragment.refreshShifts()
        }
    }
}
