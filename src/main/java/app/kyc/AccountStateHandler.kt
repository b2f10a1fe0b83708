/*
 * Maps KYC screen UI states onto the view flipper: Idle shows child 0 and Loading shows child 1,
 * while every other state is left unhandled.
 */
package app.kyc

import android.view.View
import androidx.core.view.isVisible
import app.databinding.Kyc1FragmentBinding
import app.feature.KycViewModel

class AccountStateHandler(
    private val binding: Kyc1FragmentBinding
) : (KycViewModel.UiState) -> Unit {
    override fun invoke(it: KycViewModel.UiState) {
        when (it) {
            KycViewModel.UiState.Idle -> {
                binding.viewFlipper.displayedChild = 0
            }

            KycViewModel.UiState.Loading -> {
                with(binding) {
                    with(errorComposeView) {
                        // An error left visible from an earlier state is swapped back for the
                        // details form; when the error view is already hidden, detailsLayout is
                        // not touched.
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                            binding.detailsLayout.isVisible = true
                        }
                    }

                    viewFlipper.displayedChild = 1
                }
            }

            else -> {}
        }
    }
}
