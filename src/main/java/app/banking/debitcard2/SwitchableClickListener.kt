package app.banking.debitcard2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.RequestDebitCardBinding
import app.network.error.AttachmentType
import app.notifications.shiftrequests.attachmentType
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A click listener shared by two fragments: type 0 requests a debit card from
 * [RequestDebitCardFragment], any other type launches the signature capture of
 * [PreScreeningFormFragment] when the form is rejected or unavailable.
 */
class SwitchableClickListener(
    private val owner: BaseFragment<*>,
    private val payload: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * Dispatches on the type fixed at construction. Owner and payload must match that type, since
     * the casts below throw ClassCastException otherwise.
     */
    override fun onClick(view: View) {
        when (type) {
            REQUEST_DEBIT_CARD -> {
                val fragment = owner as RequestDebitCardFragment
                val binding = payload as RequestDebitCardBinding
                val viewModel = fragment.viewModel
                // Leading and trailing whitespace is trimmed, so "  Blue " is sent as "Blue".
                val nickname = binding.nicknameEditText.text?.let { it.trim() }.toString()
                // Only cardType 1 picks the pink design; any other value, such as 0 or 2, falls
                // back to blue.
                val cardDesign = if (fragment.args.cardType == 1) "pink_card" else "blue_card"
                // The request runs on the IO dispatcher in the view model's scope, so it is
                // cancelled when that view model is cleared, not when the view goes away.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DebitCardRequestTask(viewModel, nickname, cardDesign, null))
            }
            else -> {
                val dalvarexForm: PreScreeningFormFragment =
                    owner as PreScreeningFormFragment
                val attachmentType: AttachmentType = (
                        payload as AttachmentType
                        )
                // The status match is exact and case-sensitive, so "Rejected" does not launch the
                // signature capture.
                if (dalvarexForm.credential.status == "REJECTED" ||
                    dalvarexForm.credential.status == "UNAVAILABLE"
                ) {
                    // The attachment type is stored on the view model before launching, so it is
                    // already set when the launcher starts.
                    dalvarexForm.viewModel.attachmentType = attachmentType
                    dalvarexForm
                        .signatureLauncher
                        .launch(Unit)
                }
            }
        }

    }

    private companion object {
        private const val REQUEST_DEBIT_CARD = 0
    }
}

/** The form's credential and signature launcher under the names the click above reads. */
private val PreScreeningFormFragment.credential get() = getCredential()
private val PreScreeningFormFragment.signatureLauncher get() = resultLauncher
