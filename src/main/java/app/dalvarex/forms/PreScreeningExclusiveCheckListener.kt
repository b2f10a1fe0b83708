/*
 * Listener for a pre-screening option that conflicts with the none option, refreshing the
 * fragment's form state on every change.
 */
package app.dalvarex.forms

class PreScreeningExclusiveCheckListener(
    private val binding: app.databinding.ProfileFormBinding,
    private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: android.widget.CompoundButton, checked: Boolean) {
        // Checking this option clears the "none" option
        if (checked) {
            binding.noneOptionRow.checkBox.isChecked = false
        }
        // This also runs when the box is unchecked, so the state follows both directions.
        fragment.updateFormState()
    }
}
