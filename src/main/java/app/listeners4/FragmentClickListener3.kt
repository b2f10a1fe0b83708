/*
 * One click listener class serves four screens. The type number picks the branch, and that branch
 * casts target to the fragment class it expects, so pairing a type with the wrong fragment throws
 * ClassCastException on click. Type 0 copies the first value of cymeVioResult into the
 * RequestDetailsFragment view model and starts a submit. Type 1 navigates with
 * OpenKyc2Action(false), type 2 stores the chosen filter and goes back, and every other value
 * saves the HIPAA form. The listener keeps nothing between clicks and reads the fragment and view
 * model state at click time.
 */
package app.listeners4

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.banking.OpenKyc2Action
import app.network.error.AttachmentType
import app.network.error.DateTimeUtils
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import com.pelnora.melvovan.data.model.HipaaComplianceForm
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.MultipleProfileFilterFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment
import kotlinx.coroutines.launch

class FragmentClickListener3(
    private val target: BaseFragment<*>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // type is not range-checked: 3, -1 or any value other than 0, 1 and 2 reaches the HIPAA
        // branch.
        when (type) {
            0 -> {
                val fragment = target as RequestDetailsFragment
                val recentShift =
                    fragment.viewModel.cymeVioResult.value?.first ?: return
                fragment.viewModel.selectedTime = recentShift.shiftApplicantId
                with(fragment.viewModel) {
                    // Every field is set before the launch, so the submit coroutine, which gets
                    // this same view model, starts with this shift's values in place.
                    startTime = recentShift.clockInDatetime
                    endTime = recentShift.clockOutDatetime
                    isSelected = recentShift.isBelteRaShift ?: false
                    // The coroutine runs in viewModelScope on Dispatchers.Main. A null
                    // supervisorId or null notes are passed as empty strings, and the created
                    // SubmitRequestCoroutine object is invoked at once.
                    viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                        SubmitRequestCoroutine(this@with, true, recentShift.supervisorId ?: "", recentShift.notes ?: "")()
                    }
                }
            }

            1 -> {
                val fragment = target as PhysicalDebitCardFragment
                fragment.findNavController().navigateIfPresent(OpenKyc2Action(false))
            }

            2 -> {
                val fragment = target as MultipleProfileFilterFragment
                fragment.viewModel.selectedFilter = null
                fragment.viewModel.filterEnabled = true
                // These writes happen before popBackStack, so the values are already on the view
                // model when the back stack changes.
                fragment.viewModel.selectedFilter = fragment.adapter.selected
                fragment.findNavController().popBackStack()
            }

            else -> {
                // The cast comes before the binding check, so a wrong fragment type throws even
                // while the binding is null.
                val fragment = target as HipaaFormFragment
                // Nothing is saved while the binding is null. Missing signature fields and a null
                // formatted date are sent as empty strings.
                fragment.binding?.let { binding ->
                    val acknowledgementSignature =
                        fragment.viewModel.completedDocs[AttachmentType.HIPAA_ACKNOWLEDGEMENT_SIGNATURE]
                    val consentSignature =
                        fragment.viewModel.completedDocs[AttachmentType.HIPAA_CONSENT_SIGNATURE]
                    // Both dates go through the same formatTimestamp call with the patterns
                    // yyyy-MM-dd and d MMM yyyy and false. Each signature's uploadData and
                    // fileName are looked up in completedDocs by attachment type.
                    fragment.viewModel.update(
                        hipaaComplianceForm = HipaaComplianceForm(
                            acknowledgementDate = DateTimeUtils.formatTimestamp(
                                "${binding.acknowledgementDateInput.text}",
                                "yyyy-MM-dd",
                                "d MMM yyyy",
                                false
                            ) ?: "",
                            acknowledgment = acknowledgementSignature?.uploadData ?: "",
                            acknowledgmentName = acknowledgementSignature?.fileName ?: "",

                            consentDate = DateTimeUtils.formatTimestamp(
                                "${binding.consentDateInput.text}",
                                "yyyy-MM-dd",
                                "d MMM yyyy",
                                false
                            ) ?: "",
                            hipaaConsentSignature = consentSignature?.uploadData ?: "",
                            hipaaConsentFileName = consentSignature?.fileName ?: ""
                        )
                    )
                }
            }
        }
    }
}
