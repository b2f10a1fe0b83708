package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentRegisterWithEmailBinding
import app.network.error.isInvalidEmail
import app.network.error.isPasswordLengthInvalid
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.onboarding.register.RegisterFragment
import ui.callbacks.ActionClickListener
import app.ui.navigation.ActionClickListener as BackClickListener

/**
 * "With email" page of RegisterFragment's tabs: email, password and its confirmation. Sign up goes
 * through the parent's AuthViewModel, whose results (verified, navigation, error) the parent shows.
 */
class EmailRegisterFragment : BaseFragment<FragmentRegisterWithEmailBinding>() {

    /** Shared with RegisterFragment and made by its factory. */
    val viewModel: AuthViewModel by viewModels({ requireParentFragment() }) {
        (requireParentFragment() as RegisterFragment).factory
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegisterWithEmailBinding =
        FragmentRegisterWithEmailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val fragment = this@EmailRegisterFragment
            // The email typed on the sign-up form, if the register screen was opened from it.
            requireParentFragment().arguments?.getString("email")?.let { emailEditText.setText(it) }
            emailEditText.addTextChangedListener(EmailErrorWatcher(this, fragment))
            emailEditText.onFocusChangeListener = EmailFocusListener(this, fragment)
            passwordEditText.addTextChangedListener(PasswordErrorWatcher(this, fragment))
            passwordEditText.onFocusChangeListener = PasswordFocusListener(this, fragment)
            confirmPasswordEditText.addTextChangedListener(ConfirmPasswordErrorWatcher(this, fragment))
            confirmPasswordEditText.onFocusChangeListener = FieldFocusListener(0, this, fragment)
            submitBtn.setOnClickListener(ActionClickListener(1, fragment, this))
            termsText.setOnClickListener { OpenTermsLambda(fragment)() }
            privacyText.setOnClickListener { OpenPrivacyLambda(fragment)() }
            // "Already have an account? Sign in" leaves the register screen.
            signInText.setOnClickListener(BackClickListener(fragment, 4))
        }
        viewModel.state.observe(viewLifecycleOwner, RenderStateLambda(this))
    }

    /** Sign up is allowed once the email is valid, the password long enough and confirmed. */
    fun updateSubmitState() {
        binding?.run {
            val password = passwordEditText.text.toString()
            submitBtn.isEnabled = !emailEditText.text.toString().isInvalidEmail() &&
                !password.isPasswordLengthInvalid() &&
                confirmPasswordEditText.text.toString() == password
        }
    }
}
