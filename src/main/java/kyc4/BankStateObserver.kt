/*
 * Maps each UiState onto the binding: the checkbox is disabled only while Loading, and the view
 * animator shows child 0 for Idle and child 1 for Loading.
 */
package kyc4

import android.view.View
import app.databinding.FragmentKyc4Binding
import app.feature.KycViewModel

class BankStateObserver(private val binding: FragmentKyc4Binding) : (KycViewModel.UiState) -> Unit {
    override fun invoke(bankViewState: KycViewModel.UiState) {
        binding.checkBox.isEnabled = bankViewState != KycViewModel.UiState.Loading
        when (bankViewState) {
            is KycViewModel.UiState.Idle -> {
                binding.viewAnimator.displayedChild = 0
            }

            is KycViewModel.UiState.Loading -> {
                // If an error view is showing, Loading swaps it back for the main container so the
                // animator child can be seen.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.mainContainer.visibility = View.VISIBLE
                }
                binding.viewAnimator.displayedChild = 1
            }
        }
    }
}
