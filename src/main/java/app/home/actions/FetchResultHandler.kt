package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment

class FetchResultHandler(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Only a true result triggers a refresh, and isRefreshing is cleared first.
        if (p1) {
            fragment.viewModel.isRefreshing = false
            fragment.refreshShifts()
        }
    }
}
