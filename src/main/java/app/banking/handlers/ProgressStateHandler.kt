/*
 * Mirrors the view model's UiState onto the fragment's progress dialog: Idle dismisses it, Loading
 * shows it, and every other state is ignored.
 */
package app.banking.handlers

import android.view.View
import app.databinding.FingerprintLayoutBinding
import com.pelnora.melvovan.ui.main.banking.BankingFragment

class ProgressStateHandler(val binding: FingerprintLayoutBinding, val fragment: BankingFragment) :
    Function1<AccountViewModel.UiState, Unit> {
    override fun invoke(state: AccountViewModel.UiState) {
        when(state){
            AccountViewModel.UiState.Idle -> {
                fragment.progressDialog.dismiss()
            }
            AccountViewModel.UiState.Loading -> {
                // When the error view is showing, Loading hides both it and the container before
                // the dialog appears.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.container.visibility = View.GONE
                    binding.errorComposeView.visibility = View.GONE
                }
                fragment.progressDialog.show()
            }
            else -> {}
        }
    }
}
