/*
 * Maps an action code to a click response on five different screens. The responses are opening the
 * edit screen for a loaded missed-punch request, navigating up from a dispute, copying a card's
 * CVC, submitting a profile OTP, or choosing the hepatitis B consent signature attachment. The
 * stored fragment is cast to the type each code expects, and a mismatch throws ClassCastException.
 */
package app.listeners4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.MultipleProfileFragmentArgs
import app.network.error.AttachmentType
import app.network.error.navigateIfPresent
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CymeVioShift
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardDetailsDialogFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import com.pelnora.melvovan.utils.showSnackBar

class RequestClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RequestDetailsFragment
                // Only the first element of the result pair is used. While the result is not
                // loaded or holds no shift, the click does nothing.
                val cymeVioShift: CymeVioShift? = fragment.viewModel.cymeVioResult.value?.first
                cymeVioShift?.let { cymeVioShift: CymeVioShift ->
                    fragment.findNavController().navigateIfPresent(
                        direction = ActionToEditMissedPunchesFragment(cymeVioShift),
                    )
                }
            }
            1 -> {
                val fragment = fragment as RaiseDisputeFragment
                fragment.findNavController().navigateUp()
            }
            2 -> {
                val fragment = fragment as DebitCardDetailsDialogFragment
                val systemService = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                val clipboard = systemService as ClipboardManager
                // The clip's label is the fixed text "CVC", and its content is the card's cvv
                // value as the view model holds it.
                val newPlainText = ClipData.newPlainText("CVC", fragment.viewModel.card.cvv)
                clipboard.setPrimaryClip(newPlainText)
                // The snackbar text is copied_to_clipboard formatted with the localized cvc
                // string.
                fragment.showSnackBar(message = fragment.getString(R.string.copied_to_clipboard, fragment.getString(R.string.cvc)))
            }
            3 -> {
                val fragment = fragment as MultipleProfileFragment
                // All four OTP values are read from sharedViewModel.
                fragment.viewModel.submitOtp(
                    fragment.sharedViewModel.value.countryCode,
                    fragment.sharedViewModel.value.phoneNo,
                    fragment.sharedViewModel.value.otpCode,
                    fragment.sharedViewModel.value.brabeLia,
                )
            }
            else -> {
                // Any action from 4 upward, or below 0, reaches this branch.
                val fragment = fragment as HepBFormFragment
                fragment.viewModel.setAttachmentType(attachmentType = AttachmentType.HEPB_CONSENT_SIGNATURE)
            }
        }
    }
}
