/*
 * Runs one of four click actions, chosen by type, after casting the stored fragment to the class
 * that branch expects. Type 0 closes the attachment viewer, 1 shows the front-of-check file name
 * and starts its upload, and 2 starts a strong biometric prompt when the device supports one. Any
 * other value cancels and dismisses the contact sheet.
 */
package app.chat.attachment

import android.view.View
import app.dalvarex.ContactBottomSheet
import app.network.error.BiometricPromptUtils
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment.ViewAttachmentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.main.banking.security.finger_print_creation.FingerprintCreationFragment
import com.pelnora.melvovan.utils.showSnackBar
import fingerprint.FingerprintResultHandler
import androidx.biometric.BiometricManager

class SecurityClickListener(val fragment: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(type){
      0 -> {
        (fragment as ViewAttachmentFragment).findNavController().popBackStack()
      }

      1 -> {
        fragment as RemoteCheckDepositBottomSheetDialog
        fragment.viewModel.frontFile?.let { file ->
          fragment.showDocumentName("front_file", file.name)
        }
        // uploadImage is called even when no front file was chosen; the file name is shown only
        // when one exists.
        fragment.viewModel.uploadImage(fragment.viewModel.frontFile?: null, fragment.viewModel.frontFileName?: null)
      }

      2 -> {
        with(fragment as FingerprintCreationFragment) {
          // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
          // leads to the same "Hardware is not present" snackbar.
          if (BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            // The host activity must be a SecurityActivity or the cast throws. The result handler
            // gets this fragment, so authentication outcomes are reported back to it.
            val promptInfo = BiometricPromptUtils.createBiometricPrompt(requireActivity() as SecurityActivity, FingerprintResultHandler(this@with))
            promptInfo.authenticate(BiometricPromptUtils.buildPromptInfo(requireContext()))
          } else {
            showSnackBar("Hardware is not present")
          }
        }
      }

      else -> {
        fragment as ContactBottomSheet
      // The listener, if set, is told about the cancel before the sheet is dismissed; with no
      // listener the sheet is just dismissed.
      fragment.listener?.onCancel()
        fragment.dismiss()
      }
    }
  }
}
