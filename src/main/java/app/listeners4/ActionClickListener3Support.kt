/*
 * Gives the attestation save branch its names for the form fragment's view model, the binding's
 * fields and the form-section constructors. Saving stores the assembled form on the
 * ComplianceViewModel and then submits it. The invoke operators let the branch build each section
 * with its own parameter names, then pass the values on positionally to the data constructors.
 */
package app.listeners4

import app.dalvarex.forms.ComplianceViewModel
import app.databinding.FragmentAttestationFormBinding
import com.pelnora.melvovan.data.model.Attestation
import com.pelnora.melvovan.data.model.AttestationComplianceForm
import com.pelnora.melvovan.data.model.Employee
import com.pelnora.melvovan.data.model.Exemption
import com.pelnora.melvovan.data.model.Screening
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

// The attestation form's save branch of ActionClickListener3 (callback 3), under the names it uses.

internal fun AttestationFormFragment.getViewModel() = viewModel

/** Sends the assembled attestation form. */
internal fun ComplianceViewModel.uploadDocument(form: AttestationComplianceForm) {
    // submitAttestation takes no argument, so the form has to be in attestationForm before it is
    // called.
    attestationForm = form
    // Submission runs only after the assignment above.
    submitAttestation()
}

// The attestation screen's inputs under the branch's names.
internal val FragmentAttestationFormBinding.addressInput get() = dateTi
/**
 * Each alias returns the binding field on its right, and the alias name does not tell which field
 * that is; codeInput, for instance, is nameTi.
 */
internal val FragmentAttestationFormBinding.codeInput get() = nameTi
internal val FragmentAttestationFormBinding.searchInput get() = titleTi
internal val FragmentAttestationFormBinding.notesInput get() = addressTi
internal val FragmentAttestationFormBinding.confirmInput get() = providerOrEmployerNameTi
internal val FragmentAttestationFormBinding.phoneInput get() = employeeContractorFirstNameTi
/**
 * The Row aliases map to the binding's Cb fields, while the Input aliases map to its Ti fields.
 */
internal val FragmentAttestationFormBinding.termsRow get() = selfAttestAHCACb
internal val FragmentAttestationFormBinding.emailInput get() = ahcaDateOfDecisionTi
internal val FragmentAttestationFormBinding.policyRow get() = selfAttestFDHCb
internal val FragmentAttestationFormBinding.passwordInput get() = fdhDateOfDecisionTi
internal val FragmentAttestationFormBinding.extraRow get() = evidenceOfPriorScreeningCb
internal val FragmentAttestationFormBinding.nameInput get() = dateOfPriorScreeningTi
internal val FragmentAttestationFormBinding.secondFormRow get() = agencyHealthcareAdministratorCb
internal val FragmentAttestationFormBinding.firstFormRow get() = agencyForPersonsWithDisabilitiesCb
internal val FragmentAttestationFormBinding.cityRow get() = departmentOfChildrenAndFamiliesCb
internal val FragmentAttestationFormBinding.stateRow get() = departmentOfElderAffairsCb
internal val FragmentAttestationFormBinding.zipRow get() = departmentOfFinancialServicesCb
internal val FragmentAttestationFormBinding.countryRow get() = departmentOfHealthCb
/**
 * pinInput is the purpose-of-prior-screening field.
 */
internal val FragmentAttestationFormBinding.pinInput get() = purposeOfPriorScreeningTi

// The form sections built under the branch's argument names.
internal operator fun Attestation.Companion.invoke(
    date: String, employeeName: String, attestationSignature: String, signatureName: String, title: String
) = Attestation(date, employeeName, attestationSignature, signatureName, title)

/**
 * Employee takes its values in reverse of this operator's order, so the operator reorders them:
 * invoke("1 Main St", "Acme", "North Ward") builds Employee("North Ward", "Acme", "1 Main St").
 */
internal operator fun Employee.Companion.invoke(employerAddress: String, employerName: String, facilityName: String) =
    Employee(facilityName, employerName, employerAddress)

/**
 * Unlike Employee, the six exemption values pass through in the order they are declared.
 */
internal operator fun Exemption.Companion.invoke(
    ahcaDecisionDate: String?, isAHCADecision: Boolean, documentData: String?, documentName: String?,
    isFPTDecision: Boolean, fptDecisionDate: String?
) = Exemption(ahcaDecisionDate, isAHCADecision, documentData, documentName, isFPTDecision, fptDecisionDate)

/**
 * The eleven screening values go to the constructor unchanged and in the same order, so swapping
 * two parameters of the same type would go unnoticed by the compiler.
 */
internal operator fun Screening.Companion.invoke(
    isCheckBackground: Boolean, isCriminalBackground: Boolean, isExclusionSearch: Boolean, screeningDate: String?,
    isInsurancePoliciesChecked: Boolean, isNationalCriminalChecked: Boolean, isStateCriminalChecked: Boolean,
    isTerrorismWatchListChecked: Boolean, priorScreeningPurpose: String?, screeningDocument: String?,
    priorScreeningDocumentName: String?
) = Screening(
    isCheckBackground, isCriminalBackground, isExclusionSearch, screeningDate, isInsurancePoliciesChecked,
    isNationalCriminalChecked, isStateCriminalChecked, isTerrorismWatchListChecked, priorScreeningPurpose,
    screeningDocument, priorScreeningDocumentName
)
