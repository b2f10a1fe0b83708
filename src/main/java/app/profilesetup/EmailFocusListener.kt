package app.profilesetup

import android.view.View
import android.view.View.OnFocusChangeListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import app.databinding.EmailFormBinding
import app.network.error.isInvalidEmail

/**
 * A custom [View.OnFocusChangeListener] for handling focus changes in the EditText field
 * of the AddEmailAddressFragment. It is used to validate the EditText field upon losing focus.
 *
 * @param binding The binding object for the email form
 */
class EmailFocusListener(private val binding: EmailFormBinding, private val emailFragment: AddEmailAddressFragment) : OnFocusChangeListener {
        /**
         * Called when the focus state of a view has changed.
         *
         * @param v        The view whose focus changed.
         * @param hasFocus True if the view has focus, false otherwise.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Validated only when focus leaves the field, so no error shows while typing.
            if (!hasFocus && binding.editText.text.toString().isInvalidEmail()) {
                // Not cleared here; EmailTextWatcher disables the error on the next edit.
                binding.inputLayout.error =
                    emailFragment.getString(R.string.email_field_validation)
            }
        }
    }
