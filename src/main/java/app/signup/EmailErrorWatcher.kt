/*
 * Clears the e-mail field's error on each edit and asks the fragment to refresh whether submitting
 * is allowed.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentRegisterWithEmailBinding

class EmailErrorWatcher(
    private val binding: FragmentRegisterWithEmailBinding,
    private val fragment: EmailRegisterFragment
) : TextWatcher {

    /**
     * The message hides as soon as text changes and returns only through EmailFocusListener, when
     * focus leaves an invalid address.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.emailInputLayout.isErrorEnabled = false
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
