/*
 * Writes the given text into sectionInput4 and then calls updateFormState. That order means the
 * form is re-checked only after the field holds the new value.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextHandler(
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.sectionInput4.setText(text)
        fragment.updateFormState()
    }
}
