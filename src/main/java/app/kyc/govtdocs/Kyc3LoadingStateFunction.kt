/*
 * Applies a KycViewModel.UiState to the document screen. Loading swaps a visible error view back
 * to the main container, hides docsLayout and starts the shimmer placeholder. Idle stops and hides
 * the shimmer and shows docsLayout. View changes go through the fragment's current binding and are
 * skipped when it is null, but the submit button is always toggled on the binding given at
 * construction. Other states change nothing.
 */
package app.kyc.govtdocs

import android.view.View
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment
import app.databinding.KycGovtDocItemBinding
import app.feature.KycViewModel

class Kyc3LoadingStateFunction(
        private val binding: KycGovtDocItemBinding,
        private val fragment:Kyc3Fragment
):(KycViewModel.UiState) -> Unit{
        override fun invoke(uiState: KycViewModel.UiState) {
                if (uiState is KycViewModel.UiState.Loading){
                        (fragment.binding as KycGovtDocItemBinding?)?.apply{
                                this.errorComposeView.apply {
                                        // Only a visible error view is swapped back; otherwise
                                        // mainContainer is left as it is.
                                        if(visibility == View.VISIBLE){
                                                visibility = View.GONE
                                                mainContainer.visibility = View.VISIBLE
                                        }
                                }

                                docsLayout.visibility = View.GONE
                                shimmerListViewContainer.apply{
                                        visibility = View.VISIBLE
                                        startShimmer()
                                }
                        }
                        // Disabled while loading, and re-enabled when Idle arrives.
                        binding.submitButton.isEnabled = false
                }
                else if(uiState is KycViewModel.UiState.Idle){
                        (fragment.binding as KycGovtDocItemBinding?)?.apply{
                                shimmerListViewContainer.apply{
                                        stopShimmer()
                                        visibility = View.GONE
                                }
                                docsLayout.visibility = View.VISIBLE
                        }
                        binding.submitButton.isEnabled = true
                }
        }
}
