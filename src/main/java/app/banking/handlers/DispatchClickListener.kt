/*
 * Maps actionId to one click behaviour per host fragment type, and each branch casts host, so a
 * mismatched id and host throws ClassCastException. Id 0 starts a strong-biometric prompt on
 * BankingFragment. Id 1 starts the front-document camera flow on KycGovtDocsFragment. Id 2
 * launches the shift filter with the current filter model. Id 3 pops NewForgetPasswordFragment's
 * back stack. Any other id sends FILE_PICKER to an ImageSourceBottomSheet.
 */
package app.banking.handlers

import android.view.View
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import app.network.error.BiometricPromptUtils
import androidx.navigation.fragment.findNavController
import app.profile.ImageSource
import app.profile.ImageSourceBottomSheet
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment
import com.pelnora.melvovan.utils.showSnackBar

class DispatchClickListener(val host: Fragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                host as BankingFragment
                // Only BIOMETRIC_SUCCESS starts the prompt; every other canAuthenticate result,
                // not just missing hardware, ends in the snackbar branch.
                if (BiometricManager.from(host.requireContext())
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                ) {
                    // The prompt is built with the activity, so the host must sit inside
                    // MainActivity or this cast throws.
                    val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
                        (host.requireActivity() as MainActivity),
                        BiometricResultHandler(host)
                    )
                    val promptInfo = BiometricPromptUtils.buildPromptInfo(host.requireContext())
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    showSnackBar(host, "Hardware is not present")
                }
            }
            1 -> {
                host as KycGovtDocsFragment
                // Only pick a front document when none is loaded or selected yet
                if (host.viewModel.documentResponse.value?.front?.data == null && host.viewModel.selectedFilePath == null) {
                    // The side is recorded before the permission request, so it is already set
                    // when the permission flow continues.
                    host.documentSide = "front_file"
                    host.requestCameraPermission()
                }
            }
            2 -> {
                host as ShiftsFragment
                val filterModel =
                    host.viewModel.filterModel
                // The launched screen receives the view model's current filterModel as its input.
                host.filterLauncher.launch(filterModel)
            }
            3 -> {
                host as NewForgetPasswordFragment
                host.findNavController().popBackStack()
            }
            else -> {
                host as ImageSourceBottomSheet
                // onSourceSelected may be null, and then the click only dismisses the sheet.
                host.onSourceSelected?.invoke(ImageSource.FILE_PICKER)
                host.dismiss()
            }
        }
    }
}
