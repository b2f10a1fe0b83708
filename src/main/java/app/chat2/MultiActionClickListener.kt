/*
 * Click listener that picks its action by which and casts target and data to the types each branch
 * expects. 0 shows the fragment's popup window against the message layout, 1 passes a history
 * row's benefit id and own id to the adapter's listener, and any other value selects an attachment
 * type on the privacy policy form's view model. The wrong types for a branch throw
 * ClassCastException when clicked.
 */
package app.chat2

import android.view.Gravity
import android.view.View
import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.data.model.BenefitsHistory
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.BenefitsHistoryAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.network.error.AttachmentType
import app.dalvarex.forms.selectAttachmentType

class MultiActionClickListener(
    private val which: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> with(target as ChatDetailsFragment) {
                val binding = data as ChatDetailsBinding
                // The offsets are in pixels: 400 across and 500 up from the anchor's lower edge,
                // placed by Gravity.START.
                popWindow.showAsDropDown(
                    binding.messageLayout,
                    400,
                    -500,
                    Gravity.START
                )
            }

            1 -> with(target as BenefitsHistoryAdapter) {
                val history = data as BenefitsHistory
                listener.onHistoryClick(history.benefitId, history.id)
            }

            else -> with(target as PrivacyPolicyFormFragment) {
                val attachmentType = data as AttachmentType
                viewModel.selectAttachmentType(attachmentType)
            }
        }
    }
}

/** A history row click under the name the branch above calls. */
private fun BenefitsHistoryAdapter.BenefitsHistoryListener.onHistoryClick(benefitId: String, planOptedId: String) =
    onBenefitClicked(benefitId, planOptedId)
