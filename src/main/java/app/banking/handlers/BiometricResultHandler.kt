/*
 * Handles a biometric result string for the banking fragment. Success opens bank home through
 * navigateIfPresent, and any other value shows an ErrorDialog with the fingerprint error text.
 */
package app.banking.handlers

import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import app.network.error.navigateIfPresent
import app.dialogs.ErrorDialog

class BiometricResultHandler(
    private val fragment: BankingFragment
) : (String) -> Unit {
    /**
     * Only the exact string "biometric_success" opens bank home with the view model's melvovanId.
     * Every other value shows the fingerprint error dialog instead.
     */
    override fun invoke(action: String) {
        fragment.run {
            when (action) {
                "biometric_success" -> {
                    val navController = fragment.findNavController()

                    val melvovanId = fragment.viewModel.melvovanId

                    // Navigation uses the view model's melvovanId, not anything carried in the
                    // action string.
                    navController.navigateIfPresent(OpenBankHomeAction(melvovanId))
                }
                else -> {
                    // The failure dialog uses the fragment's context and a Cancel label, and
                    // passes no callback.
                    ErrorDialog(
                        requireContext(),
                        R.string.prompt_info_title,
                        message = R.string.finger_print_error,
                        icon = R.drawable.ic_fingerprint_error,
                        buttonText = R.string.cancel
                    ).show()
                }
            }
        }
    }
}
