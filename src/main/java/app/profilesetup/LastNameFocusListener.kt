package app.profilesetup

import android.view.View
import android.view.View.OnFocusChangeListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.LastNameFragment
import app.databinding.FragmentLastNameBinding
import utils.trimmedLength

/**
 * A custom [View.OnFocusChangeListener] for handling focus changes in the EditText field
 * of the LastNameFragment. It is used to validate the EditText field upon losing focus.
 *
 * @param binding The binding object for the last name screen
 */
class LastNameFocusListener(
    private val binding: FragmentLastNameBinding,
    private val lastNameFragment: LastNameFragment
) : OnFocusChangeListener {
    companion object {
        /**
         * Used as the empty length, not as an index.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose focus changed.
     * @param hasFocus True if the view has focus, false otherwise.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Checked only on focus loss, and on the trimmed length, so whitespace-only input also
        // counts as empty.
        if (!hasFocus && binding.editText.trimmedLength() == INITIAL_INDEX) {
            // Not cleared here; LastNameTextWatcher disables the error on the next edit.
            binding.inputLayout.error = lastNameFragment.getString(R.string.last_name_mandatory)
        }
    }
}
