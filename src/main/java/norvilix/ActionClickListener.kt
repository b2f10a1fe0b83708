/*
 * Routes a click to one of five actions chosen by the integer type, casting target to the fragment
 * class that type expects, so a mismatched pair fails with ClassCastException only when clicked.
 * Types 0 to 3 each make a single call. Any other value runs the credential-upload branch, which
 * reads the adapter's current documents and either uploads one or finishes without an upload.
 */
package norvilix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.ReviewPaymentBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.onboarding.login.ContinueFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import app.network.error.navigateIfPresent
import app.home.actions.ActionHomeToMultipleProfile
import login.ContinueCoroutine
import kotlinx.coroutines.launch

class ActionClickListener(
    val target: Fragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as ReviewPaymentBottomSheetFragment

                // Sends the reviewed payment (recipient, amount, description, message, same-day).
                fragment.activityViewModel.sendPayment(fragment.getViewModel())
            }
            1 -> {
                val fragment = target as RemoteCheckDepositBottomSheetDialog

                fragment.showRemoveDialog("back_file")
            }
            2 -> {
                val fragment = target as HomeFragment

                // A missing country_code, phone or otp_code is passed as an empty string rather
                // than null.
                fragment.findNavController().navigateIfPresent(
                    ActionHomeToMultipleProfile(
                        fragment.viewModel.preferenceStore.preferences()
                            .getString("country_code", null) ?: "",
                        fragment.viewModel.preferenceStore.preferences()
                            .getString("phone", null) ?: "",
                        fragment.viewModel.preferenceStore.preferences()
                            .getString("otp_code", null) ?: "",
                        false
                    )
                )
            }
            3 -> {
                val fragment = target as ContinueFragment
                val viewModel = fragment.viewModel
                // Runs ContinueCoroutine on the IO dispatcher in the view model's scope, so it is
                // cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = ContinueCoroutine(viewModel, null))
            }
            else -> {
                val fragment = target as CredentialUploadDialogFragment

                // Only the first TEXT item and the first REFERENCE item are used; any further
                // matches are ignored.
                val frontDoc =
                    fragment.documentRvAdapter.currentList.filter { it.docType == "TEXT" }
                val id = if (frontDoc.isNotEmpty()) frontDoc[0].id else null

                val backDoc =
                    fragment.documentRvAdapter.currentList.filter { it.docType == "REFERENCE" }
                var backId = if (backDoc.isNotEmpty()) backDoc[0].id else null

                // With neither id there is nothing to upload. updateExpiryDate runs only when
                // isExpiryRequired is exactly true, so both false and null post successEvent
                // instead.
                if (id == null && backId == null) {
                    if (fragment.navArgs.credential.isExpiryRequired == true) {
                        fragment.viewModel.updateExpiryDate(fragment.navArgs.credential.id ?: "")
                    } else {
                        fragment.viewModel.successEvent.postValue(Unit)
                    }
                } else {
                    // The TEXT id takes priority: with ids "a" (TEXT) and "b" (REFERENCE), only
                    // "a" is sent, and "b" is sent only when there is no TEXT id. referenceData
                    // comes from adapter item 0, which exists here because at least one item
                    // matched. Blank input text becomes null.
                    fragment.viewModel.uploadDocument(
                        null,
                        fragment.documentRvAdapter.inputText.takeUnless { it.isBlank() },
                        if (id != null) id else backId ?: "",
                        file = 0,
                        fragment.documentRvAdapter.getItem(0).referenceData,
                        isExpiryRequired = fragment.navArgs.credential.isExpiryRequired ?: false,
                        credentialId = fragment.navArgs.credential.id ?: ""
                    )
                }
            }
        }
    }
}
