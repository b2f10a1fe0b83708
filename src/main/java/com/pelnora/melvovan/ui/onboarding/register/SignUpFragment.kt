/*
 * Drives the onboarding sign-up screen: it inflates and validates the layout, gets an
 * AuthViewModel factory from the host activity, and wires text, focus and click handlers.
 * createBinding looks up twelve child views in a fixed order and builds a FragmentSignUpBinding
 * from the root and nine of them, or throws NullPointerException naming the first missing id.
 * onAttach must set factory before authViewModel is first read, because the viewModels lambda
 * reads that lateinit field. onViewCreated then fills in the sign-in prompt and hands the binding
 * or this fragment to the listener classes for input, focus and each link.
 */
package com.pelnora.melvovan.ui.onboarding.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.chat2.MultiClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.databinding.FragmentSignUpBinding
import app.listeners.FieldClickListener
import app.reimbursement.FragmentClickListener
import app.signup.AuthViewModel
import signup.ContinueClickListener
import signup.EmailTextWatcher
import app.signup.RoutedClickListener
import app.signup.SignUpFocusListener
import app.signup.TermsClickListener
import app.network.error.underlineText

class SignUpFragment : BaseFragment<ViewBinding>() {

    /**
     * Assigned only in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so factory is read at that moment rather than when the
     * fragment is constructed.
     */
    private val authViewModel: AuthViewModel by viewModels { factory }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflated without attaching to container; the fragment host attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)
        // Id of the view currently looked up, reported if that view is missing
        var missingId = R.id.melvovanPolicyTv
        // Each lookup runs only if the one before it succeeded, and missingId is updated just
        // before each, so it always holds the id whose lookup failed.
        val melvovanPolicyTv = ViewBindings.findChildViewById<TextView>(view, R.id.melvovanPolicyTv)
        if (melvovanPolicyTv != null) {
            missingId = R.id.melvovanTermsAndPolicy
            // The container only has to exist here; the binding receives its child text views, not
            // the LinearLayout itself.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.melvovanTermsAndPolicy) != null) {
                missingId = R.id.melvovanTermsTv
                val melvovanTermsTv = ViewBindings.findChildViewById<TextView>(view, R.id.melvovanTermsTv)
                if (melvovanTermsTv != null) {
                    missingId = R.id.continueBtn
                    val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
                    if (continueBtn != null) {
                        missingId = R.id.emailOrPhone
                        val emailOrPhone = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.emailOrPhone)
                        if (emailOrPhone != null) {
                            missingId = R.id.emailOrPhoneLayout
                            val emailOrPhoneLayout =
                                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.emailOrPhoneLayout)
                            if (emailOrPhoneLayout != null) {
                                missingId = R.id.havenAccountTv
                                val havenAccountTv = ViewBindings.findChildViewById<TextView>(view, R.id.havenAccountTv)
                                if (havenAccountTv != null) {
                                    missingId = R.id.signInLinkTv
                                    val signInLinkTv = ViewBindings.findChildViewById<TextView>(view, R.id.signInLinkTv)
                                    if (signInLinkTv != null) {
                                        missingId = R.id.synapsePrivacyPolicyTv
                                        val synapsePrivacyPolicyTv =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.synapsePrivacyPolicyTv)
                                        if (synapsePrivacyPolicyTv != null) {
                                            missingId = R.id.synapseTermsAndPolicy
                                            if (ViewBindings.findChildViewById<LinearLayout>(
                                                    view,
                                                    R.id.synapseTermsAndPolicy
                                                ) != null
                                            ) {
                                                missingId = R.id.synapseTermsTv
                                                val synapseTermsTv =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.synapseTermsTv)
                                                if (synapseTermsTv != null) {
                                                    missingId = R.id.welcomeTitleTv
                                                    if (ViewBindings.findChildViewById<TextView>(
                                                            view,
                                                            R.id.welcomeTitleTv
                                                        ) != null
                                                    ) {
                                                        // The root cast throws ClassCastException if the
                                                        // layout's root is not a ConstraintLayout.
                                                        return FragmentSignUpBinding(
                                                            view as ConstraintLayout,
                                                            melvovanPolicyTv,
                                                            melvovanTermsTv,
                                                            continueBtn,
                                                            emailOrPhone,
                                                            emailOrPhoneLayout,
                                                            havenAccountTv,
                                                            signInLinkTv,
                                                            synapsePrivacyPolicyTv,
                                                            synapseTermsTv
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to synapsePrivacyPolicyTv is found but
        // synapseTermsAndPolicy is not, missingId is R.id.synapseTermsAndPolicy and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is hosted by any activity other
        // than OnboardingActivity.
        factory = (activity as OnboardingActivity).onboardingComponent.viewModelFactory()
    }

    /**
     * Both apply blocks below run only when binding is non-null; a null binding skips all text
     * setup and listener wiring.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentSignUpBinding?)?.apply {
            // These two texts come from string resources at runtime and replace whatever text the
            // layout defines.
            havenAccountTv.text = getString(R.string.have_account)
            val signIn = getString(R.string.sign_in)
            // The range 0 to signIn.length covers every character of the sign-in label, so
            // underlineText is applied to the whole string.
            signInLinkTv.text = underlineText(0, signIn.length, signIn)

        }

        (binding as FragmentSignUpBinding?)?.apply {
            // ContinueClickListener is built with no arguments, while every other listener here
            // receives this fragment.
            continueBtn.setOnClickListener(ContinueClickListener())
            // Inside apply, this is the binding, so the watcher and the focus listener get both
            // the binding's views and the fragment.
            emailOrPhone.addTextChangedListener(EmailTextWatcher(this, this@SignUpFragment))
            emailOrPhone.onFocusChangeListener = SignUpFocusListener(this, this@SignUpFragment)
            // Each link has its own listener class; the integer passed with the fragment is read
            // by the class that receives it, so the same 1 on signInLinkTv and melvovanTermsTv
            // goes to different classes.
            signInLinkTv.setOnClickListener(FragmentClickListener(this@SignUpFragment, 1))
            melvovanTermsTv.setOnClickListener(MultiClickListener(this@SignUpFragment, 1))
            melvovanPolicyTv.setOnClickListener(RoutedClickListener(this@SignUpFragment, 0))
            // TermsClickListener is the only link listener that takes the fragment alone, with no
            // integer.
            synapseTermsTv.setOnClickListener(TermsClickListener(this@SignUpFragment))
            synapsePrivacyPolicyTv.setOnClickListener(FieldClickListener(this@SignUpFragment, 2))
        }

    }


}
