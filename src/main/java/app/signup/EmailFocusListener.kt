/*
 * Shows the e-mail validation message when focus leaves a field whose text isInvalidEmail rejects.
 */
package app.signup

import android.view.View
import com.melvovan.nurseapp.R
import common.isInvalidEmail
import app.databinding.FragmentRegisterWithEmailBinding

class EmailFocusListener(
    private val binding: FragmentRegisterWithEmailBinding,
    private val fragment: EmailRegisterFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Checks only on losing focus, so typing never shows the error mid-entry.
        // EmailErrorWatcher clears it again on the next edit.
        if (!hasFocus && binding.emailEditText.text.toString().isInvalidEmail()) {
            binding.emailInputLayout.error = fragment.getString(R.string.email_field_validation)
        }

    }


}
