/*
 * Copies each received string into sectionInput3 of the bound form, then asks the fragment to
 * update its form state.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextHandler2(private val binding: ProfileFormBinding, private val fragment: PreScreeningFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.sectionInput3.setText(text)
        fragment.updateFormState()
    }
}
