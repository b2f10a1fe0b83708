/*
 * Shows a mandatory-field error on the last name layout when the field loses focus while empty.
 */
package app.profile

import android.view.View
import app.dependents3.EditTextUtils
import app.databinding.PersonalDetailsBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class LastNameFocusListener(
    private val binding: PersonalDetailsBinding,
    private val fragment: PersonalDetailsFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The error is only set here, never cleared; gaining focus or typing leaves an earlier
        // error in place.
        if (!hasFocus && EditTextUtils.textLength(binding.lastName) == 0) {
            val error: String = fragment.getString(R.string.last_name_mandatory)
            binding.lastNameLayout.error = error
        }
    }
}
