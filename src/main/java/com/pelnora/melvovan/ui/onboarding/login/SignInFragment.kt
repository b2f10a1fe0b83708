/*
 * Builds the sign-in screen where a user enters an email or phone number, then hands its behaviour
 * to helper listeners and observers tied to a PhoneLoginViewModel. The activity supplies the
 * view-model factory in onAttach, which must run before the lazy viewModel is first read.
 * createBinding checks every required view by id and fails with the resource name of the missing
 * one. onViewCreated then underlines link texts, attaches click, text and focus listeners, and
 * observes four LiveData streams bound to the view lifecycle, while onStop clears the OTP dialog
 * data.
 */
package com.pelnora.melvovan.ui.onboarding.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.auth.phone.SignInEmailFocusListener
import app.auth.phone.FormStateRenderer
import app.auth.phone.OtpRequestHandler
import app.auth.phone.OtpResponseHandler
import app.auth.phone.PhoneLoginViewModel
import app.auth.phone.SignInSessionErrorHandler
import app.auth.phone.SignInTextWatcher
import app.banking.debitcard.FragmentClickListener
import app.banking.debitcard.TermsConditionsClickListener
import app.databinding.SignInBinding
import app.home.actions.ShiftSignInClickListener
import app.listeners4.ClickRouter
import app.listeners4.FragmentClickListener2
import app.listeners4.MultiClickListener
import app.listeners4.NavigationClickListener
import app.network.error.underlineText
import app.ui.base.BaseFragment

class SignInFragment : BaseFragment<SignInBinding>() {
    /**
     * Delegated lazily, so the factory lambda runs only on first access. By then onAttach has
     * assigned factory; reading viewModel earlier would hit the uninitialized lateinit.
     */
    val viewModel by viewModels<PhoneLoginViewModel>(factoryProducer = { factory })
    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an OnboardingActivity or the cast throws ClassCastException. Each
        // attach builds a new factory from the activity's onboarding component.
        factory = (activity as OnboardingActivity).onboardingComponent.createFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignInBinding {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var id = R.id.melvovanPolicyTv
        // run is inline, so the return of SignInBinding exits createBinding directly. A return@run
        // on a missing view leaves only this block and falls through to the exception below.
        run {
            val melvovanPolicyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.melvovanTermsAndPolicy
            // Container views such as this one are not kept in the binding but must still exist in
            // the layout, or creation fails.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.melvovanTermsTv
            val melvovanTermsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.continueBtn
            val continueBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.emailOrPhone
            val emailOrPhone = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.emailOrPhoneLayout
            val emailOrPhoneLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.linkLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.phoneLinkTv
            val phoneLinkTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.synapsePrivacyPolicyTv
            val synapsePrivacyPolicyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.synapseTermsAndPolicy
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.synapseTermsTv
            val synapseTermsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.termsAndConditionTv
            val termsAndConditionTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.termsTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.useTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@run
            id = R.id.welcomeTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root view is cast to ConstraintLayout, so the layout's root must be of that
            // type.
            return SignInBinding(
                view as ConstraintLayout,
                melvovanPolicyTv,
                melvovanTermsTv,
                continueBtn,
                emailOrPhone,
                emailOrPhoneLayout,
                phoneLinkTv,
                synapsePrivacyPolicyTv,
                synapseTermsTv,
                termsAndConditionTv,
                viewFlipper
            )
        }
        // id still holds the last id tried, which is the one not found. For example, a layout
        // without continueBtn stops at that lookup and reports its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStop() {
        super.onStop()
        // Cleared as SignInSignUpWithPhoneFragment does, so a view made again on Back does not
        // open the OTP screen once more.
        viewModel.otpDialogData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding comes from BaseFragment and may be null, in which case each apply block is
        // skipped with no error.
        binding?.apply {
            val phoneNumber = getString(R.string.phone_number)
            // Underlines the whole phone number, from index 0 up to its length.
            phoneLinkTv.text = underlineText(0, phoneNumber.length, phoneNumber)
            val termsConditions = getString(R.string.terms_conditions)
            // Only the leading part of the terms text is underlined
            termsAndConditionTv.text = underlineText(0, 20, termsConditions)
        }

        binding?.apply {
            // Each listener receives the fragment and, where needed, the binding, so it can read
            // the form views and act on the fragment.
            continueBtn.setOnClickListener(ShiftSignInClickListener(1, this@SignInFragment, this))
            emailOrPhone.addTextChangedListener(SignInTextWatcher(this,this@SignInFragment))
            emailOrPhone.setOnFocusChangeListener(SignInEmailFocusListener(this,this@SignInFragment))
            phoneLinkTv.setOnClickListener(ClickRouter(this@SignInFragment, 1))
            melvovanTermsTv.setOnClickListener(NavigationClickListener(this@SignInFragment,3))
            melvovanPolicyTv.setOnClickListener(MultiClickListener(this@SignInFragment, 2))
            synapseTermsTv.setOnClickListener(FragmentClickListener2(this@SignInFragment, 1))
            synapsePrivacyPolicyTv.setOnClickListener(FragmentClickListener(this@SignInFragment, 1))
            termsAndConditionTv.setOnClickListener(TermsConditionsClickListener(this@SignInFragment, 1))

        }

        binding?.apply {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
            // added again for each new view, with no duplicate observers piling up across Back
            // navigation.
            viewModel.uiStateLive.observe(viewLifecycleOwner, FormStateRenderer(this))
            viewModel.navigateSignUp.observe(
                viewLifecycleOwner,
                OtpRequestHandler(this, this@SignInFragment)
            )
            // A re-created view's observer receives the null written in onStop rather than the
            // earlier OTP data.
            viewModel.otpDialogData.observe(
                viewLifecycleOwner,
                OtpResponseHandler(this@SignInFragment)
            )
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                SignInSessionErrorHandler(this@SignInFragment)
            )
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
