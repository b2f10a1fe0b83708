/*
 * Acts only after each edit to the first-name text: it hides any error on the input layout, such
 * as the one the focus listener sets, and asks the fragment to refresh its Continue button.
 */
package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentFirstNameBinding
import com.pelnora.melvovan.ui.user_profile_setup.FirstNameFragment

class FirstNameTextWatcher(
    private val binding: FragmentFirstNameBinding,
    private val fragment: FirstNameFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.inputLayout.isErrorEnabled = false
        fragment.updateContinueButton()
    }

}
