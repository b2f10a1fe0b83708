/*
 * Marks the first-name field as mandatory when it loses focus while still empty, by setting the
 * error text on its input layout.
 */
package app.profilesetup

import android.view.View
import app.databinding.FragmentFirstNameBinding
import app.dependents3.EditTextUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.FirstNameFragment

class FirstNameFocusListener(
    private val binding: FragmentFirstNameBinding,
    private val fragment: FirstNameFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The error is only ever set here; the text watcher clears it.
        if (!hasFocus && EditTextUtils.textLength(binding.editText) == 0) {
            binding.inputLayout.error = fragment.getString(R.string.first_name_mandatory)
        }
    }
}
