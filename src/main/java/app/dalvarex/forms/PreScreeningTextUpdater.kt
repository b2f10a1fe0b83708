/*
 * Copies the given text into the SSN notice field, then has the pre-screening fragment re-evaluate
 * its form state.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextUpdater(private val binding: ProfileFormBinding, private val fragment: PreScreeningFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.noticeSsnInput.setText(text)
        fragment.updateFormState()
    }
}
