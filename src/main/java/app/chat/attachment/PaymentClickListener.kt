/*
 * Runs one of four click actions, chosen by type, after casting the fragment to the class that
 * branch expects. Type 0 sends the viewed image's URI on to the crop screen, 1 opens the
 * add-recipient destination, and 2 shows the back-of-check file name and starts the upload. Any
 * other value turns off the stored biometric preference and closes the activity.
 */
package app.chat.attachment

import android.view.View
import androidx.fragment.app.Fragment
import norvilix.AddRecipientAction
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment.ViewAttachmentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.MakePaymentBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.banking.security.finger_print_creation.FingerprintCreationFragment

class PaymentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(type){
      0 -> {
        fragment as ViewAttachmentFragment
        // The URI is read from the viewing fragment's own arguments and passed on unchanged, so
        // the crop screen gets the same "imageUri" string.
        fragment.findNavController().navigateIfPresent(CropImageAction(fragment.args.imageUri))
      }
      1 -> {
        fragment as MakePaymentBottomSheetFragment
        val action = AddRecipientAction(true)
        fragment.findNavController().navigateIfPresent(action)
      }

      2 -> {
        fragment as RemoteCheckDepositBottomSheetDialog
        // The file name is shown only when a back file exists, but uploadImage runs either way and
        // may receive a null file and name.
        fragment.viewModel.backFile?.let { file ->
          fragment.showDocumentName("back_file", file.name)
        }
        fragment.viewModel.uploadImage(backFile = fragment.viewModel.backFile, backFileName = fragment.viewModel.backFileName)
      }

      else -> {
        with(fragment as FingerprintCreationFragment) {
          viewModel.preferences.sharedPreferences().edit().apply {
            // The edit is saved with apply(), which updates the in-memory preferences at once and
            // writes to disk in the background, before the activity is finished.
            putBoolean("is_biometric_enabled", false)
            apply()
          }
          requireActivity().finish()
        }
      }
    }
  }
}
