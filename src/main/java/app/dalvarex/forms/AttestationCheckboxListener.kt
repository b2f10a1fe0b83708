/*
 * Keeps the agency checkboxes on the attestation form mutually exclusive. A listener is bound to
 * one AttestationType; when its box is checked, it clears the checkbox of every other agency row,
 * then asks the fragment to recompute its form state.
 */
package app.dalvarex.forms

import app.network.error.AttestationType

class AttestationCheckboxListener(
    private val type: AttestationType,
    private val binding: app.databinding.FormScreenBinding,
    private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: android.widget.CompoundButton?, isChecked: Boolean) {
        // Only one agency can be selected at a time
        if (isChecked && type != AttestationType.AGENCY_FOR_HEALTH_ADMINISTRATION) {
            binding.secondFormRow.checkBox.isChecked = false
        }
        if (isChecked && type != AttestationType.DEPARTMENT_OF_HEALTH) {
            binding.countryRow.checkBox.isChecked = false
        }
        if (isChecked && type != AttestationType.AGENCY_FOR_PERSON_WITH_DISABILITIES) {
            binding.firstFormRow.checkBox.isChecked = false
        }
        if (isChecked && type != AttestationType.DEPARTMENT_OF_ELDER_AFFAIRS) {
            binding.stateRow.checkBox.isChecked = false
        }
        if (isChecked && type != AttestationType.DEPARTMENT_FINANCIAL_SERVICES) {
            binding.zipRow.checkBox.isChecked = false
        }
        if (isChecked && type != AttestationType.DEPARTMENT_OF_CHILDREN_AND_FAMILIES) {
            binding.cityRow.checkBox.isChecked = false
        }
        // This runs on unchecking too, so clearing a box still refreshes the form state.
        fragment.updateFormState()
    }
}
