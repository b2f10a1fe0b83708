package app.dalvarex.forms

class PreScreeningToggleListener(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment) :
    android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Every change, on or off, re-evaluates the form state.
     */
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
        fragment.updateFormState()
    }
}
