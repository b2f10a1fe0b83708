/*
 * Watches an input on the privacy policy form. After each edit it turns off errorInputLayout's
 * error and asks the fragment to update the save button. The before-change and during-change
 * callbacks do nothing.
 */
package app.dalvarex.forms

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.databinding.PrivacyPolicyFormBinding

internal class PrivacyPolicyErrorWatcher(
    private val binding: PrivacyPolicyFormBinding,
    private val fragment: PrivacyPolicyFormFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Because any edit clears the error, a shown error lasts only until the user next types.
        binding.errorInputLayout.isErrorEnabled = false
        fragment.updateSaveButtonState()
    }
}
