/*
 * Writes the received text into the binding's textInput field, and only then has the pre-screening
 * fragment recompute its form state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.ProfileFormBinding

class PreScreeningTextBinder(
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.textInput.setText(text)
        fragment.updateFormState()
    }
}
