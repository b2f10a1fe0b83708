/*
 * Runs one of five click actions chosen by the integer callback, after casting presenterC to the
 * type that branch expects. A mismatched presenter throws ClassCastException. Branch 0 marks the
 * off-schedule entry in MissedPunchesAdapter. Branch 1 goes back from TransactionsHistoryFragment,
 * and branch 2 opens the physical debit card screen. Branch 3 gathers every field of
 * AttestationFormFragment into one compliance form and passes it to the view model for upload. Any
 * other value asks for logout confirmation on AddLocationActivity.
 */
package app.listeners4

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialogs.QuestionDialog
import app.dialogs.QuestionDialogListener
import app.network.error.AttachmentType
import app.network.error.DateTimeUtils
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Attestation
import com.pelnora.melvovan.data.model.AttestationComplianceForm
import com.pelnora.melvovan.data.model.Employee
import com.pelnora.melvovan.data.model.Exemption
import com.pelnora.melvovan.data.model.Screening
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddLocationActivity

class ActionClickListener3(
    private val presenterC: Any,
    private val callback: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (callback) {
            // Selects the off-schedule entry. The literal "belteRaId" is passed as the id,
            // with no shift object.
            0 -> with(presenterC as MissedPunchesAdapter) {
                // selectedId is set before the listener is told, and notifyDataSetChanged then
                // rebinds every row after the change.
                selectedId = belteRaId
                listener.onSelect("belteRaId", null)
                notifyDataSetChanged()
            }

            // Goes through the activity's OnBackPressedDispatcher, so registered back callbacks
            // run before the default back behaviour.
            1 -> (presenterC as TransactionsHistoryFragment).requireActivity()
                .onBackPressedDispatcher.onBackPressed()

            2 -> {
                val fragment = presenterC as MelvovanBankDebitCardFragment
                // Navigates with the debit card fragment's own NavController to the
                // openPhysicalDebitCard destination through NavigationHelper.
                NavigationHelper.navigate(R.id.openPhysicalDebitCard, fragment.findNavController())
            }
            // Does nothing when the binding is null.
            3 -> {
                val fragment = presenterC as AttestationFormFragment
                        fragment.binding?.let {
                            // After the cast above, presenterC is smart-cast to
                            // AttestationFormFragment, so getViewModel is called on that fragment.
                            with(presenterC.getViewModel()) {

                                // Each upload is looked up by attachment type. When one is
                                // missing, the ?. chains below make its data and name the text
                                // "null" through toString.
                                val exemptionUploadableDocument =
                                    completedDocs[AttachmentType.EXEMPTION_DECISION_DOCUMENT]
                                val attestationSignature =
                                    completedDocs[AttachmentType.ATTESTATION_SIGNATURE]
                                val screeningUploadableDocument =
                                    completedDocs[AttachmentType.ATTESTATION_PRIOR_SCREENING]

                                // The attestation date comes from addressInput, and orEmpty turns
                                // a null reformat result into an empty string, unlike the other
                                // dates below.
                                val attestation = Attestation(
                                    date =
                                    DateTimeUtils.reformatTimestamp(
                                        it.addressInput.text.toString(),
                                        "yyyy-MM-dd",
                                        "d MMM yyyy",
                                        false
                                    ).orEmpty() ,
                                    employeeName = it.codeInput.text.toString(),
                                    attestationSignature = attestationSignature?.uploadData.toString(),
                                    signatureName = attestationSignature?.fileName
                                        .toString(),
                                    title = it.searchInput.text.toString()
                                )
                                val employee = Employee(
                                    employerAddress = it.notesInput.text.toString(),
                                    employerName = it.confirmInput.text.toString(),
                                    facilityName = it.phoneInput.text.toString()
                                )
                                // Each decision date is filled only when its checkbox is checked
                                // and is null otherwise. The AHCA date comes from emailInput under
                                // termsRow, and the FPT date comes from passwordInput under
                                // policyRow.
                                val exemption = Exemption(
                                    ahcaDecisionDate = if (it.termsRow.checkBox.isChecked) DateTimeUtils.reformatTimestamp(
                                        it.emailInput.text.toString(),
                                        "yyyy-MM-dd",
                                        "d MMM yyyy",
                                        false
                                    ).toString() else null,
                                    isAHCADecision = it.termsRow.checkBox.isChecked,
                                    documentData = exemptionUploadableDocument?.uploadData.toString(),
                                    documentName = exemptionUploadableDocument?.fileName.toString(),
                                    isFPTDecision = it.policyRow.checkBox.isChecked,
                                    fptDecisionDate = if (it.policyRow.checkBox.isChecked) DateTimeUtils.reformatTimestamp(
                                        it.passwordInput.text.toString(),
                                        "yyyy-MM-dd",
                                        "d MMM yyyy",
                                        false
                                    ).toString() else null
                                )
                                // screeningDate depends on extraRow, the same checkbox that sets
                                // isCheckBackground; every other row sets one flag.
                                val screening = Screening(
                                    isCheckBackground = it.extraRow.checkBox.isChecked,
                                    isCriminalBackground = it.secondFormRow.checkBox.isChecked,
                                    isExclusionSearch = it.firstFormRow.checkBox.isChecked,
                                    screeningDate = if (it.extraRow.checkBox.isChecked) DateTimeUtils.reformatTimestamp(
                                        it.nameInput.text.toString(),
                                        "yyyy-MM-dd",
                                        "d MMM yyyy",
                                        false
                                    ).toString() else null,
                                    isInsurancePoliciesChecked = it.cityRow.checkBox.isChecked,
                                    isNationalCriminalChecked = it.stateRow.checkBox.isChecked,
                                    isStateCriminalChecked = it.zipRow.checkBox.isChecked,
                                    isTerrorismWatchListChecked = it.countryRow.checkBox.isChecked,
                                    priorScreeningPurpose = it.pinInput.text.toString(),
                                    screeningDocument = screeningUploadableDocument?.uploadData.toString(),
                                    priorScreeningDocumentName = screeningUploadableDocument?.fileName.toString()
                                )

                                // The four parts are wrapped into a single form, so uploadDocument
                                // receives everything in one call.
                                val attestationComplianceForm = AttestationComplianceForm(
                                    attestation = attestation,
                                    employee = employee,
                                    exemption = exemption,
                                    screening = screening
                                )
                                uploadDocument(attestationComplianceForm)
                            }
                        }
            }
            else -> {
                // Any callback value outside 0 to 3 lands here. The activity serves both as the
                // dialog's context and as the argument to its QuestionDialogListener.
                with(QuestionDialog(
                    context = presenterC as AddLocationActivity,
                    question = R.string.do_you_want_to_logout,
                    positiveButtonTitleResId = R.string.logout,
                    negativeButtonTitleResId = R.string.cancel,
                    icon = R.drawable.ic_question,
                    listener = QuestionDialogListener(presenterC)
                )) {
                    show()
                }
            }
        }
    }
}
