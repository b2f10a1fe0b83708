/*
 * Dispatches a popup or toolbar click by kind, casting owner per branch. Kind 0 picks a document
 * attachment in chat, kind 1 navigates up from the enrollment option screen, kind 2 opens a
 * birth-date picker on the KYC screen, and any other kind clears a drawn signature.
 */
package app.chat2

import android.view.View
import app.databinding.Kyc1FragmentBinding
import app.databinding.SignatureBinding
import app.kyc.DateSelectHandler
import app.kyc.FunctionObserver
import app.network.error.createDatePicker
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment
import androidx.navigation.fragment.findNavController

class PopupActionClickListener(private val owner: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatDetailsFragment
                // This follows the gallery branch of PickerClickListener but uses
                // "attachment_doc", then asks for permissions and dismisses the popup.
                fragment.viewModel.attachmentType = "attachment_doc"
                fragment.requestAttachmentPermissions()
                fragment.popWindow.dismiss()
            }
            1 -> {
                val fragment = owner as ChangeEnrollmentOptionFragment
                fragment.findNavController().navigateUp()
            }
            2 -> {
                val fragment = owner as Kyc1Fragment
                (fragment.binding as Kyc1FragmentBinding?)?.root?.apply {
                    // Clearing focus and hiding the keyboard first keeps an open text field from
                    // staying active behind the date picker.
                    focusedChild?.clearFocus()
                }
                fragment.hideKeyboard()
                createDatePicker(fragment.viewModel.dateOfBirth).apply {
                    // The picker opens at the view model's dateOfBirth, and the positive-button
                    // choice passes through FunctionObserver to DateSelectHandler.
                    addOnPositiveButtonClickListener(FunctionObserver(DateSelectHandler(fragment)))
                }.show(fragment.childFragmentManager, null)
            }
            else -> {
                val binding = owner as SignatureBinding
                binding.apply {
                    // Reset the drawn signature path and redraw the empty view
                    signatureView.path?.reset()
                    signatureView.invalidate()
                }
            }
        }
    }
}
