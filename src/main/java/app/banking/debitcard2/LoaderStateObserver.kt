/*
 * Maps a view state plus a Boolean flag onto the screen. When the flag is true, only the
 * fragment's loader is shown or dismissed. Otherwise the view flipper, the checkbox and the
 * nickname input switch between idle and busy. States other than Idle and Loading change nothing.
 */
package app.banking.debitcard2

import androidx.core.view.isVisible
import app.databinding.RequestDebitCardBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class LoaderStateObserver(
    private val binding: RequestDebitCardBinding,
    private val fragment: RequestDebitCardFragment
) : (Pair<StyleViewModel.ViewState, Boolean>) -> Unit {
    override fun invoke(state: Pair<StyleViewModel.ViewState, Boolean>) {
        if (state.first == StyleViewModel.ViewState.Idle) {
            if (state.second) {
                fragment.loader.dismiss()
            } else {
                binding.viewFlipper.displayedChild = 0

                binding.agreementCheckBox.isEnabled = true
                binding.nicknameLayout.isEnabled = true
            }
        } else if (state.first == StyleViewModel.ViewState.Loading) {
            // Moving to Loading while the error view is visible brings back the details layout,
            // whichever way the flag is set.
            if (binding.errorComposeView.isVisible) {
                binding.errorComposeView.isVisible = false

                binding.detailsLayout.isVisible = true
            }

            if (state.second) {
                fragment.loader.show()
            } else {
                binding.viewFlipper.displayedChild = 1

                binding.agreementCheckBox.isEnabled = false
                binding.nicknameLayout.isEnabled = false
            }
        }
    }
}
