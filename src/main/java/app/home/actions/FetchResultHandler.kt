package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment

class FetchResultHandler(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        // isRefreshing is cleared on either result; only a true result triggers a refresh.
        fragment.viewModel.isRefreshing = false
        if (shouldRefresh) {
            fragment.refreshShifts()
        }
    }
}
