package app.banking.home

import android.view.View
import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment

class LoadingStateHandler(
    val fragment: BankHomeFragment
) : (Any) -> Unit {

    override fun invoke(viewState: Any) {
        // Any other type makes this cast throw; states other than Ready and Loading
        // change nothing.
        val state = viewState as HomeViewModel.UiState

        // The binding is applied with ?., so a state arriving after the view is gone is ignored.
        if (state is HomeViewModel.UiState.Ready) {
            fragment.binding?.apply {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                group6.isVisible = true
            }
        } else if (state is HomeViewModel.UiState.Loading) {
            fragment.binding?.apply {
                if (errorComposeView.isVisible) errorComposeView.visibility = View.GONE
                group6.isVisible = false
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
        }
    }
}
