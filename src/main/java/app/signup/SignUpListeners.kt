package app.signup

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.FragmentSignUpBinding
import app.network.error.isInvalidEmail
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.onboarding.register.SignUpFragment
import com.pelnora.melvovan.utils.Constants

/** Shows the email error when focus leaves the sign-up field with an invalid address. */
class SignUpFocusListener(
    private val binding: FragmentSignUpBinding,
    private val fragment: SignUpFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.emailOrPhone.text.toString().isInvalidEmail()) {
            binding.emailOrPhoneLayout.error = fragment.getString(R.string.email_field_validation)
        }
    }
}

/** Opens a Melvovan page in WebViewActivity ("url" extra): kind 0 the privacy policy, any other the terms. */
class RoutedClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = if (kind == 0) Constants.Urls.privacyPolicyUrl else Constants.Urls.termsUrl
        fragment.startActivity(Intent(fragment.context, WebViewActivity::class.java).putExtra("url", url))
    }
}

/** Opens the Synapse terms of service in WebViewActivity. */
class TermsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java).putExtra("url", "https://synapsefi.com/tos")
        )
    }
}
