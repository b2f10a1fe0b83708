/*
 * Shows a must-not-be-blank error on the date field when it loses focus while empty. Gaining
 * focus, or leaving a filled field, does not clear an existing error.
 */
package app.dalvarex.forms

import android.view.View
import app.databinding.PrivacyPolicyFormBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.dependents3.EditTextUtils

class PrivacyPolicyFocusListener(private val binding: PrivacyPolicyFormBinding, private val fragment: PrivacyPolicyFormFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus.not() && EditTextUtils.textLength(binding.dateInput) == 0)
            binding.dateInputLayout.error = fragment.getString(R.string.this_field_must_not_blank)
    }
}
