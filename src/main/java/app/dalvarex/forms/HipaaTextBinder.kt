/*
 * Copies a received string into the HIPAA form's text input, then has the fragment refresh its
 * submit button once the text is set.
 */
package app.dalvarex.forms

import app.databinding.HipaaFormBinding

class HipaaTextBinder(private val binding: HipaaFormBinding, private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.textInput.setText(it)
        fragment.updateSubmitButton()
    }
}
