/*
 * Email and password login page: it builds its view binding by hand from the inflated layout,
 * wires text, focus and click listeners onto those views, and renders state from a view model it
 * shares with its parent LoginFragment. Each text edit clears that field's error and recomputes
 * whether the login button is enabled. State pushed through uiStateLive goes to render, which
 * disables the inputs and flips the ViewFlipper while loading. Every use of binding casts it to
 * LoginFormBinding? and does nothing when it is null.
 */
package app.auth.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseFragment
import app.databinding.LoginFormBinding
import app.network.error.isInvalidEmail
import app.network.error.isPasswordLengthInvalid
import app.listeners2.MultiClickHandler
import app.home.actions.MultiActionClickListener
import ach.transactiondetails.ActionClickListener
import ach.transactiondetails.BankingClickListener
import app.conversations.MultiClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.login.LoginFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class EmailLoginFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Resolved on first access, in onViewCreated, so the parent fragment must be a LoginFragment
     * by then or the cast throws ClassCastException; later reads reuse the same view model.
     */
    val viewModelLazy: Lazy<PhoneLoginViewModel> = lazy {
        (parentFragment as LoginFragment).viewModel
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflated without attaching to the container (false), as the caller attaches the returned
        // root.
        val view = inflater.inflate(R.layout.fragment_login_with_email, container, false)
        // Each required view is looked up in turn; the first one missing is reported below.
        var missingId = R.id.melvovanPolicyTv
        // return@run leaves only this block, with missingId still holding the ID whose lookup
        // returned null; for example, if the login button is absent, missingId is R.id.login and
        // the exception below names it. The three LinearLayouts are checked for presence but not
        // kept in the binding.
        run {
            val melvovanPolicyTv = ViewBindings.findChildViewById(view, R.id.melvovanPolicyTv) as TextView? ?: return@run
            missingId = R.id.melvovanTermsAndPolicy
            ViewBindings.findChildViewById(view, R.id.melvovanTermsAndPolicy) as LinearLayout? ?: return@run
            missingId = R.id.melvovanTermsTv
            val melvovanTermsTv = ViewBindings.findChildViewById(view, R.id.melvovanTermsTv) as TextView? ?: return@run
            missingId = R.id.email
            val email = ViewBindings.findChildViewById(view, R.id.email) as TextInputEditText? ?: return@run
            missingId = R.id.emailLayout
            val emailLayout = ViewBindings.findChildViewById(view, R.id.emailLayout) as TextInputLayout? ?: return@run
            missingId = R.id.forgetPassword
            val forgetPassword = ViewBindings.findChildViewById(view, R.id.forgetPassword) as Button? ?: return@run
            missingId = R.id.login
            val login = ViewBindings.findChildViewById(view, R.id.login) as Button? ?: return@run
            missingId = R.id.password
            val password = ViewBindings.findChildViewById(view, R.id.password) as TextInputEditText? ?: return@run
            missingId = R.id.passwordLayout
            val passwordLayout = ViewBindings.findChildViewById(view, R.id.passwordLayout) as TextInputLayout? ?: return@run
            missingId = R.id.signup
            ViewBindings.findChildViewById(view, R.id.signup) as LinearLayout? ?: return@run
            missingId = R.id.signupBtn
            val signupBtn = ViewBindings.findChildViewById(view, R.id.signupBtn) as TextView? ?: return@run
            missingId = R.id.synapsePrivacyPolicyTv
            val synapsePrivacyPolicyTv =
                ViewBindings.findChildViewById(view, R.id.synapsePrivacyPolicyTv) as TextView? ?: return@run
            missingId = R.id.synapseTermsAndPolicy
            ViewBindings.findChildViewById(view, R.id.synapseTermsAndPolicy) as LinearLayout? ?: return@run
            missingId = R.id.synapseTermsTv
            val synapseTermsTv = ViewBindings.findChildViewById(view, R.id.synapseTermsTv) as TextView? ?: return@run
            missingId = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper? ?: return@run
            // This return exits createBinding itself, so the throw after the block is reached only
            // when a lookup failed. The root must be a ConstraintLayout or the cast throws.
            return LoginFormBinding(
                view as ConstraintLayout,
                melvovanPolicyTv,
                melvovanTermsTv,
                email,
                emailLayout,
                forgetPassword,
                login,
                password,
                passwordLayout,
                signupBtn,
                synapsePrivacyPolicyTv,
                synapseTermsTv,
                viewFlipper
            )
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Inputs are enabled or disabled for every state, but the ViewFlipper only changes for Loading
     * (child 1) and Ready (child 0); any other state leaves the current child shown.
     */
    private fun render(state: PhoneLoginState) {
        (binding as LoginFormBinding?)?.apply {
            val isLoading = state is PhoneLoginState.Loading
            emailLayout.isEnabled = !isLoading
            passwordLayout.isEnabled = !isLoading
            forgetPassword.isEnabled = !isLoading
            when {
                isLoading -> {
                    viewFlipper.displayedChild = 1
                }

                state is PhoneLoginState.Ready -> {
                    viewFlipper.displayedChild = 0
                }
            }
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding as LoginFormBinding?)?.apply {
            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            email.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Dropping the error on every edit means a message set by validation disappears as
                // soon as the user types.
                override fun afterTextChanged(s: Editable?) {
                    emailLayout.isErrorEnabled = false
                    updateSubmitState()
                }
            })

            password.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Same rule as for the email field: clear the password error, then recompute the
                // login button.
                override fun afterTextChanged(s: Editable?) {
                    passwordLayout.isErrorEnabled = false
                    updateSubmitState()
                }
            })


            // The int argument selects which action the shared listener runs.
            val buttonClickListener: View.OnClickListener = MultiClickHandler(this@EmailLoginFragment, 2)
            // The same listener instance is kept for this button only; each other button gets its
            // own instance below.
            forgetPassword.setOnClickListener(buttonClickListener)

            val buttonClickListener2: View.OnClickListener = MultiActionClickListener(this@EmailLoginFragment, 1)
            signupBtn.setOnClickListener(buttonClickListener2)


            // Login and focus listeners receive the binding as well as the fragment, unlike the
            // fragment-only click listeners above and below.
            val onClickListener: View.OnClickListener = LoginClickListener(this, this@EmailLoginFragment)
            login.setOnClickListener(onClickListener)
            val focusChangeListener: View.OnFocusChangeListener =
                EmailFocusListener(this, this@EmailLoginFragment)
            // Both fields get focus listeners in addition to their text watchers, so they react to
            // leaving the field as well as to edits.
            email.setOnFocusChangeListener(focusChangeListener)
            val focusChangeListener2: View.OnFocusChangeListener =
                PasswordFocusListener(this, this@EmailLoginFragment)
            password.setOnFocusChangeListener(focusChangeListener2)

            //terms
            val termsClickListener: View.OnClickListener = ActionClickListener(this@EmailLoginFragment, 3)
            melvovanTermsTv.setOnClickListener(termsClickListener)
            val policyClickListener: View.OnClickListener = BankingClickListener(this@EmailLoginFragment, 1)
            melvovanPolicyTv.setOnClickListener(policyClickListener)
            val termsClickListener2: View.OnClickListener = MultiClickListener(this@EmailLoginFragment, 1)
            synapseTermsTv.setOnClickListener(termsClickListener2)
            val policyClickListener2: View.OnClickListener = ClickRouter(this@EmailLoginFragment, 0)
            synapsePrivacyPolicyTv.setOnClickListener(policyClickListener2)
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so render is not called
        // after the view is destroyed and a recreated view registers afresh.
        viewModelLazy.value.uiStateLive.observe(viewLifecycleOwner, ::render)
    }

    /**
     * Called from both text watchers, so the button state tracks each keystroke rather than only
     * focus changes.
     */
    private fun updateSubmitState() {
        (binding as LoginFormBinding?)?.apply {
            // Login is enabled only when both checks return false; an empty email or a short
            // password each keep it disabled.
            login.isEnabled = !isInvalidEmail(email.text.toString()) &&
                    !isPasswordLengthInvalid(password.text.toString())
        }
    }
}
