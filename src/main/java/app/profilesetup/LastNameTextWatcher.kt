package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.user_profile_setup.LastNameFragment
import app.databinding.FragmentLastNameBinding

/**
 * A custom [TextWatcher] to handle text changes in the EditText field of the FragmentLastNameBinding.
 * This class allows you to define actions to be performed when the text in the EditText changes.
 *
 * @param binding The FragmentLastNameBinding instance associated with the EditText.
 */
class LastNameTextWatcher(
    private val binding: FragmentLastNameBinding,
    private val lastNameFragment: LastNameFragment
) : TextWatcher {

    /**
     * Called when the text in the EditText is about to change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Called when the text in the EditText is changing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Called when the text in the EditText has changed.
     *
     * @param s The new text.
     */
    override fun afterTextChanged(s: Editable?) {
        // Handle text changes here
        binding.inputLayout.isErrorEnabled = false
        // Every edit hides the focus-loss error; setting the error again on the next focus loss
        // turns it back on.
        lastNameFragment.updateContinueButton()
    }
}
