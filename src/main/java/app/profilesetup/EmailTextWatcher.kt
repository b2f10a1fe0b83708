/*
 * Reacts to each edit of the email field by clearing any shown error and letting the fragment
 * recompute the continue button.
 */
package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import app.databinding.EmailFormBinding

/** Email text watcher */
class EmailTextWatcher(private val binding: EmailFormBinding, private val emailFragment: AddEmailAddressFragment) :
        TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Turning errors off hides the message that EmailFocusListener sets when the field
            // loses focus with an invalid email.
            binding.inputLayout.isErrorEnabled = false
            emailFragment.updateContinueButton()
        }
    }
