/*
 * Handles two picker clicks on fragments, chosen by kind. Kind 0 marks a gallery attachment on the
 * chat view model, asks for permissions and closes the attachment popup. Any other kind opens a
 * country code dialog whose selection goes to a CountrySelectHandler for the KYC fragment.
 */
package app.chat2

import android.view.View
import app.dialogs.CountryCodeDialog
import app.kyc.CountrySelectHandler
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class PickerClickListener(private val owner: BaseFragment<*>, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatDetailsFragment
                fragment.viewModel.attachmentType = "attachment_gallery"
                fragment.requestAttachmentPermissions()
                fragment.popWindow.dismiss()
            }
            else -> {
                val fragment = owner as Kyc1Fragment
                val dialog = CountryCodeDialog().apply {
                    onCountrySelected = CountrySelectHandler(fragment)
                }
                // "COUNTRY_CODE" is the tag under which the dialog is added to the child fragment
                // manager.
                dialog.show(fragment.childFragmentManager, "COUNTRY_CODE")
            }
        }
    }

}
