package signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.databinding.FragmentSignUpBinding
import app.network.error.isInvalidEmail
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.register.SignUpFragment

/** SignUpFragment's Continue: the sign-up goes on in the register screen's email / phone tabs, with the email typed. */
class ContinueClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val email = v.rootView.findViewById<TextView>(R.id.emailOrPhone)?.text?.toString()
        v.findNavController().navigate(R.id.registerFragment, bundleOf("email" to email))
    }
}

/** Clears the field's error on each edit and enables Continue only for a valid email. */
class EmailTextWatcher(
    private val binding: FragmentSignUpBinding,
    private val fragment: SignUpFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        binding.emailOrPhoneLayout.isErrorEnabled = false
        (fragment.binding as FragmentSignUpBinding?)?.apply {
            val text = emailOrPhone.text?.toString().orEmpty()
            continueBtn.isEnabled = text.isNotEmpty() && !text.isInvalidEmail()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
