/*
 * Builds the phone sign-in screen: createBinding inflates the layout and checks that its required
 * children exist, then onViewCreated hands the phone field, country code, continue button,
 * legal-text links and contact-admin link to listener objects and subscribes observers to four
 * streams of PhoneLoginViewModel. The view model is created lazily from a factory that onAttach
 * takes from the onboarding activity's component, so it must not be read before attach. onStop
 * clears the typed number and the OTP dialog value, so a return to the screen starts from an empty
 * field and a null dialog value.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.phone.BackPressBlocker
import app.auth.phone.ContactAdminClickListener
import app.auth.phone.FormClickListener
import app.auth.phone.InvalidPhoneErrorObserver
import app.auth.phone.LoadingStateObserver
import app.auth.phone.NavigateToMultipleProfileFragment
import app.auth.phone.OtpDialogObserver
import app.auth.phone.PhoneFocusChangeListener
import app.auth.phone.PhoneLoginViewModel
import app.auth.phone.PhoneSignInErrorHandler
import app.auth.phone.PhoneTextWatcher
import app.banking.debitcard.NavigationClickListener
import androidx.viewbinding.ViewBindings
import app.databinding.PhoneInputBinding
import app.databinding.FragmentSignInSignUpWithPhoneBinding
import app.di.OnboardingComponent
import app.listeners4.ActionClickListener
import app.listeners4.ActiveItemClickListener
import app.dialogs.CloseDialogListener
import app.listeners4.FragmentClickListener
import app.listeners4.ThreeArgClickListener
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.network.error.underlineText
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class SignInSignUpWithPhoneFragment : BaseFragment<FragmentSignInSignUpWithPhoneBinding>() {
    /**
     * Set in onAttach and read only when viewModel is first accessed, because viewModels evaluates
     * its factory lambda lazily; any use of viewModel before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: PhoneLoginViewModel by viewModels { factory }

    /**
     * Inflates without attaching to container and resolves each required child by ID, returning
     * the binding once all are found and otherwise falling through to the throw. The two
     * LinearLayouts and the three title TextViews are only checked for presence and are not stored
     * in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignInSignUpWithPhoneBinding {
        val view = inflater.inflate(R.layout.fragment_sign_in_sign_up_with_phone, container, false)
        var id = R.id.melvovanPolicyTv
        // Each required child is looked up in turn; when one is missing, id names it
        run lookup@{
            val melvovanPolicyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.melvovanTermsAndPolicy
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.melvovanTermsTv
            val melvovanTermsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.contactAdminLinkTv
            val contactAdminLinkTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.continueBtn
            val continueBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
            id = R.id.phone_field
            val phoneFieldView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            // The phone field is an included layout, so its own binding is built from the child
            // view found here.
            val phoneField = PhoneInputBinding.bind(phoneFieldView)
            id = R.id.synapsePrivacyPolicyTv
            val synapsePrivacyPolicyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.synapseTermsAndPolicy
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.synapseTermsTv
            val synapseTermsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.termsAndConditionTv
            val termsAndConditionTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.termsTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.useTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@lookup
            id = R.id.welcomeTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            // The root cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return FragmentSignInSignUpWithPhoneBinding(
                view as ConstraintLayout,
                melvovanPolicyTv,
                melvovanTermsTv,
                contactAdminLinkTv,
                continueBtn,
                phoneField,
                synapsePrivacyPolicyTv,
                synapseTermsTv,
                termsAndConditionTv,
                viewFlipper
            )
        }
        // Reached only when a lookup returned early, so id still holds the missing child's ID. For
        // example, if continueBtn is absent, id is R.id.continueBtn and the message ends with its
        // full resource name in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Zero, passed as the first argument to underlineText below.
         */
        const val DEFAULT_INT = 0
    }

    /** The screen's view model, for its listeners. */
    @JvmName("viewModelForListeners")
    fun getViewModel(): PhoneLoginViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host activity to be an OnboardingActivity, otherwise the cast throws; this
        // must run before viewModel is first read.
        factory = (activity as OnboardingActivity).activityComponent().viewModelFactory()
    }

    override fun onStop() {
        super.onStop()
        // Safe calls skip the clearing when the view binding is already null.
        binding?.phoneField?.phone?.setText(null)
        // Observers are inactive after onStop, so on restart an observer receives this null as the
        // latest value, not the earlier dialog data.
        viewModel.otpDialogData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This block and the two binding blocks below are skipped without error when binding is
        // null.
        binding?.let { binding ->
            // Resume a pending login by going straight to profile selection with the saved values
            if (viewModel.repository.shouldNavigateToProfiles()) {
                // Missing preference keys fall back to empty strings and false, and setup of this
                // screen continues after the call.
                navigateIfPresent(
                    this.findNavController(),
                    NavigateToMultipleProfileFragment(
                        viewModel.preference.sharedPrefs().getString("country_code", null) ?: "",
                        viewModel.preference.sharedPrefs().getString("phone", null) ?: "",
                        viewModel.preference.sharedPrefs().getString("otp_code", null) ?: "",
                        viewModel.preference.sharedPrefs().getBoolean("login_via_master_pin", false)
                    )
                )
            }
            // The localized terms text goes to underlineText with DEFAULT_INT and 20, and the
            // styled result replaces the view's text.
            val termsAndConditionText = getString(R.string.terms_conditions)
            val styledTermsAndCondition =
                underlineText(DEFAULT_INT, 20, termsAndConditionText)
            binding.termsAndConditionTv.text = styledTermsAndCondition
            val callback = requireActivity().onBackPressedDispatcher
            // Tied to viewLifecycleOwner, so the dispatcher removes this callback when the view is
            // destroyed and a recreated view adds a fresh one.
            callback.addCallback(viewLifecycleOwner, BackPressBlocker(true))
        }
        binding?.apply {
            // Each listener receives the binding, the fragment or both, plus the integer that its
            // constructor takes, as written.
            phoneField.phone.onFocusChangeListener =
                PhoneFocusChangeListener(this, this@SignInSignUpWithPhoneFragment)
            phoneField.phone.addTextChangedListener(PhoneTextWatcher(this))
            phoneField.countryCode.setOnClickListener(
                ThreeArgClickListener(
                    2,
                    this@SignInSignUpWithPhoneFragment,
                    this
                )
            )
            continueBtn.setOnClickListener(FormClickListener(0, this, this@SignInSignUpWithPhoneFragment))
            melvovanTermsTv.setOnClickListener(ActionClickListener(this@SignInSignUpWithPhoneFragment, 3))
            melvovanPolicyTv.setOnClickListener(ActiveItemClickListener(this@SignInSignUpWithPhoneFragment, 1))
            synapsePrivacyPolicyTv.setOnClickListener(
                FragmentClickListener(
                    this@SignInSignUpWithPhoneFragment,
                    1
                )
            )
            synapseTermsTv.setOnClickListener(ActiveItemClickListener(this@SignInSignUpWithPhoneFragment, 3))
            termsAndConditionTv.setOnClickListener(ActionClickListener(this@SignInSignUpWithPhoneFragment, 3))
            contactAdminLinkTv.setOnClickListener(ContactAdminClickListener(this@SignInSignUpWithPhoneFragment))
        }
        binding?.apply {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and a
            // recreated view does not stack a second set on the same streams.
            viewModel.uiStateLive.observe(
                viewLifecycleOwner,
                Observer(LoadingStateObserver(this))
            )
            viewModel.otpDialogData.observe(
                viewLifecycleOwner,
                Observer(OtpDialogObserver(this@SignInSignUpWithPhoneFragment))
            )
            viewModel.otpSent.observe(
                viewLifecycleOwner,
                Observer(InvalidPhoneErrorObserver(this@SignInSignUpWithPhoneFragment))
            )
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                Observer(PhoneSignInErrorHandler(this@SignInSignUpWithPhoneFragment))
            )
        }
    }
}
