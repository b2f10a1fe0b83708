/*
 * Runs one of four unrelated click actions, chosen by the integer type given at construction, and
 * casts the stored fragment and binding to the concrete classes that branch needs. A mismatched
 * fragment, binding and type is not caught when the listener is built; it throws
 * ClassCastException on the first click. Type 0 returns the cropped image to the previous screen,
 * 1 submits a new payment recipient, 2 toggles PIN masking, and any other value opens a country
 * code picker for a contact sheet.
 */
package app.chat.attachment

import android.view.View
import app.dialogs.CountryCodeDialog
import app.dalvarex.ContactBottomSheet
import app.databinding.AddNewRecipientBinding
import app.databinding.ChangePinBinding
import app.databinding.ContactBottomSheetBinding
import app.databinding.CropAttachmentBinding
import app.network.error.getDrawableCompat
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment.CropAttachmentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.setFragmentResult

/**
 * The fragment parameter is typed as View.OnCreateContextMenuListener, which Fragment implements,
 * so any fragment fits here; only the branch chosen by type decides which subclass it must really
 * be.
 */
class AttachmentClickListener(val fragment: View.OnCreateContextMenuListener,
  val binding: ViewBinding, val type: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(type){
      0 -> {
        val fragment = fragment as CropAttachmentFragment
        val binding = binding as CropAttachmentBinding
        val croppedImage = binding.cropView.getCroppedImage()
        // The bitmap is stored under "cropped_image" and the result is set before navigateUp, so a
        // listener for "attachment_cropped" on the previous destination can receive it once that
        // screen is back.
        val result = bundleOf(Pair("cropped_image", croppedImage))
        fragment.setFragmentResult("attachment_cropped", result)
        fragment.findNavController().navigateUp()
      }

      1 -> {
        val fragment = fragment as AddNewRecipientBottomSheetFragment
        val binding = binding as AddNewRecipientBinding
        val name = binding.nameInput.text.toString()
        val account = binding.accountInput.text.toString()
        val routing = binding.routingInput.text.toString()
        // The three fields are passed as raw text, neither trimmed nor checked, so an empty field
        // reaches addRecipient as an empty string.
        fragment.viewModel.addRecipient(name, account, routing)
      }

      2 -> {
        val fragment = fragment as ChangePinFragment
        val binding = binding as ChangePinBinding

        // The view model flag holds the current state. When the PIN is visible the tap masks it
        // and shows ic_eye_open; otherwise it unmasks it and shows ic_eye_closed.
        if (fragment.viewModel.isPinVisible) {
          binding.pinInput.hideOtp()
          binding.eyeIcon.setImageDrawable(getDrawableCompat(fragment.requireContext(), R.drawable.ic_eye_open))
        } else {
          binding.pinInput.showOtp()
          binding.eyeIcon.setImageDrawable(getDrawableCompat(fragment.requireContext(), R.drawable.ic_eye_closed))
        }
        // The flag is flipped only after the view has changed, so it always describes what the
        // input now shows.
        fragment.viewModel.isPinVisible = !fragment.viewModel.isPinVisible
      }

      else -> {
        val sheet = fragment as ContactBottomSheet
        val sheetBinding = binding as ContactBottomSheetBinding
        val dialog = CountryCodeDialog()
        // The listener is given the sheet and its binding, so the country picked in the dialog can
        // be written back to that sheet.
        dialog.onCountrySelected = ContactBottomSheet.CountryListener(sheet, sheetBinding)
        // The dialog is shown on the sheet's hostFragmentManager under the tag "COUNTRY_CODE".
        dialog.show(sheet.hostFragmentManager, "COUNTRY_CODE")
      }
    }
  }

}
