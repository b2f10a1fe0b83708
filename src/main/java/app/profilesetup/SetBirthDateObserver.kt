/*
 * Puts each picked birth-date text into the field, then asks the fragment to refresh its Continue
 * button.
 */
package app.profilesetup

import app.databinding.BirthDateBinding
import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment

class SetBirthDateObserver(
    private val binding: BirthDateBinding,
    private val fragment: SetBirthDateFragment
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        binding.editText.setText(value)
        fragment.updateContinueButton()
    }
}
