/*
 * One click listener shared by three screens, with the branch chosen by which and target and data
 * cast to the types that branch expects. 0 is a chat details click that first leaves search mode
 * and otherwise navigates up, 1 marks an enrolment option as selected, and any other value may
 * start a signature capture on the privacy policy form. Passing the wrong types for a branch
 * throws ClassCastException on click.
 */
package app.chat2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.network.error.AttachmentType
import app.notifications.shiftrequests.attachmentType

class ChatClickListener(
    private val which: Int,
    private val target: Any, // ChatDetailsBinding, EnrollmentOptionsAdapter, PrivacyPolicyFormFragment
    private val data: Any // ChatDetailsFragment, EnrolmentOption, AttachmentType
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> with(target as ChatDetailsBinding) {
                val fragment = data as ChatDetailsFragment
                // While search is open the click only closes it, clearing the text, restoring the
                // title and message views, and resetting the adapter's filter with an empty query.
                if (searchGrp.visibility == View.VISIBLE) {
                    searchEditText.text.clear()
                    searchGrp.visibility = View.GONE
                    titleGrp.visibility = View.VISIBLE
                    messageLayout.visibility = View.VISIBLE
                    fragment.adapter.setSearchQuery("")
                    fragment.hideKeyboard()
                } else {
                    // The popup is dismissed first so it is not left showing after navigating up.
                    if (fragment.popWindow.isShowing) {
                        fragment.popWindow.dismiss()
                    }
                    fragment.findNavController().navigateUp()
                }
            }

            1 -> with(target as EnrollmentOptionsAdapter) {
                val selectedOption = data as EnrolmentOption
                // The new id is stored before the listener is told, and notifyDataSetChanged
                // rebinds every row rather than only the old and new selection.
                selectedOptionId = selectedOption.id
                listener?.onOptionSelected(selectedOption)
                notifyDataSetChanged()
            }

            else -> with(target as PrivacyPolicyFormFragment) {
                val attachmentType = data as AttachmentType
                // Only a credential whose status is REJECTED or UNAVAILABLE starts the launcher;
                // for any other status the click does nothing, and the attachment type is stored
                // in the view model before the launch.
                if (credential.status == "REJECTED" || credential.status == "UNAVAILABLE") {
                    viewModel.attachmentType = attachmentType
                    signatureLauncher.launch(Unit)
                }
            }
        }
    }
}

/** The form's credential under the name the click above reads. */
private val PrivacyPolicyFormFragment.credential get() = getCredential()
