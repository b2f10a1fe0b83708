/*
 * Runs the set-password screen: the user types a new password twice and submits it with the token
 * passed in through the navigation arguments. The view binding is built by hand from the inflated
 * layout. The view model factory is taken from the host activity in onAttach. It must be set
 * before viewModel is first read, which happens in onViewCreated and on click. Text watchers and
 * focus listeners call back into the fragment to keep the continue button in step. Four view model
 * LiveData streams are handed to separate observer classes that render state, navigate, finish and
 * show errors.
 */
package com.pelnora.melvovan.ui.onboarding.set_password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.network.error.isPasswordLengthInvalid
import app.ui.base.BaseFragment
import app.auth.changepassword.ChangePasswordViewModel
import app.auth.changepassword.ConfirmPasswordWatcher
import app.auth.changepassword.FieldFocusListener
import app.auth.changepassword.FocusValidationListener
import app.auth.changepassword.PasswordConfirmWatcher
import app.auth.changepassword.PasswordSetupCompleteHandler
import app.auth.changepassword.ProfileSetupNavigator
import app.auth.changepassword.SetPasswordStateObserver
import app.auth.changepassword.SetUpPasswordBackCallback
import app.auth.changepassword.SetUpPasswordErrorHandler
import app.auth.changepassword.SetUpPasswordFragmentArgs
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import app.databinding.FragmentSetUpPasswordBinding
import com.pelnora.melvovan.ui.onboarding.otp.rootAppBar
import app.databinding.NavigationMenuBinding

class SetUpPasswordFragment : BaseFragment<FragmentSetUpPasswordBinding>() {

    /**
     * Inflates without attaching to parent and checks each required child in a fixed order. It
     * returns the binding only if all are present; otherwise it throws naming the first missing
     * id.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSetUpPasswordBinding {
        val view = inflater.inflate(R.layout.fragment_set_up_password, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
        if (continueBtn != null) {
            missingId = R.id.enterPasswordEt
            val enterPasswordEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.enterPasswordEt)
            if (enterPasswordEt != null) {
                missingId = R.id.enterPasswordTIL
                val enterPasswordTIL = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.enterPasswordTIL)
                if (enterPasswordTIL != null) {
                    missingId = R.id.include
                    val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
                    if (includeView != null) {
                        // The included toolbar layout is bound as soon as it is found, so its own
                        // children are checked before the rest of this layout.
                        val include = NavigationMenuBinding.bind(includeView)
                        missingId = R.id.reEnterPasswordEt
                        val reEnterPasswordEt =
                            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.reEnterPasswordEt)
                        if (reEnterPasswordEt != null) {
                            missingId = R.id.reEnterPasswordTIL
                            val reEnterPasswordTIL =
                                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reEnterPasswordTIL)
                            if (reEnterPasswordTIL != null) {
                                missingId = R.id.setPasswordSubTitleTv
                                // The title and subtitle are only checked for presence; neither is
                                // passed into the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.setPasswordSubTitleTv) != null) {
                                    missingId = R.id.setPasswordTitleTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.setPasswordTitleTv) != null) {
                                        missingId = R.id.viewFlipper
                                        val viewFlipper =
                                            ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                        if (viewFlipper != null) {
                                            return FragmentSetUpPasswordBinding(
                                                continueBtn, viewFlipper, view as ConstraintLayout,
                                                enterPasswordEt, reEnterPasswordEt,
                                                enterPasswordTIL, reEnterPasswordTIL, include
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
        // getResourceName yields the full "package:id/name" form, so the message names the exact
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assigned only in onAttach; under a host that is neither activity, it stays unset and the
     * first viewModel access throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The lambda runs lazily on first access, which is why the factory only needs to be ready by
     * onViewCreated.
     */
    val viewModel: ChangePasswordViewModel by viewModels { factory }
    val navArgs: SetUpPasswordFragmentArgs by navArgs()

    companion object {
        const val defaultMode = 0
    }

    /**
     * Take the view model factory from the hosting activity's component
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // There is no else branch, so any other host activity leaves factory unassigned.
        when(context){
            is OnboardingActivity -> factory = (activity as OnboardingActivity).onboardingComponent.viewModelFactory()
            is UserProfileSetUpActivity -> factory = (activity as UserProfileSetUpActivity).userProfileSetupComponent.viewModelFactory()
        }

    }

    /**
     * Enables the continue button only when a password is entered and both fields match
     */
    fun updateContinueButtonState() {
        binding?.apply {
            // For example, "abc" and "abc" enables the button, "   " and "   " does not because it
            // is blank, and "abc" and "abd" does not. Length is not checked here, so the button
            // can be enabled while the click handler still refuses.
            continueBtn.isEnabled = !enterPasswordEt.text.toString().isBlank() &&
                reEnterPasswordEt.text.toString() == enterPasswordEt.text.toString()
        }
    }

    /** updateContinueButtonState under the name the password watchers call. */
    fun updateContinueButton() = updateContinueButtonState()

    /**
     * Set up the toolbar, input listeners and view model observers
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.include?.apply {
            // Inside UserProfileSetUpActivity the app bar is hidden and back presses go to
            // SetUpPasswordBackCallback instead. That callback is tied to the view lifecycle, so
            // it is removed when the view is destroyed.
            rootAppBar.isVisible = requireActivity() !is UserProfileSetUpActivity
            logoutBtn.isVisible = false
            navigateBtn.isVisible = false
            exitBtn.isVisible = true
            if(requireActivity() is UserProfileSetUpActivity) requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SetUpPasswordBackCallback(this@SetUpPasswordFragment))
        }

        binding?.apply {
            // The first-field watcher also receives the binding; the confirm-field watcher gets
            // only the fragment.
            enterPasswordEt.addTextChangedListener(PasswordConfirmWatcher(this, this@SetUpPasswordFragment))
            reEnterPasswordEt.addTextChangedListener(ConfirmPasswordWatcher(this@SetUpPasswordFragment))
            // Both focus listeners receive the same 0 argument, the binding and this fragment.
            enterPasswordEt.onFocusChangeListener =
                FocusValidationListener(0, this, this@SetUpPasswordFragment)
            reEnterPasswordEt.onFocusChangeListener =
                FieldFocusListener(0, this, this@SetUpPasswordFragment)
            // Exit leaves the screen by navigating up rather than finishing the activity.
            include.exitBtn.setOnClickListener { findNavController().navigateUp() }
            continueBtn.setOnClickListener { view ->
                if(!isPasswordLengthInvalid(enterPasswordEt.text.toString()) && reEnterPasswordEt.text.toString() == enterPasswordEt.text.toString()){
                    viewModel.changePassword(view,navArgs.token)
                }
            }
        }
        binding?.let{
            // Observers are registered against viewLifecycleOwner, so they detach when the view is
            // destroyed and are not stacked again if the view is recreated.
            viewModel.uiStateExposed.observe(viewLifecycleOwner,SetPasswordStateObserver(it))
            viewModel.authResponse.observe(viewLifecycleOwner,ProfileSetupNavigator(this))
            viewModel.passwordChangedEvent.observe(viewLifecycleOwner, PasswordSetupCompleteHandler(this))
            viewModel.errorMessage.observe(viewLifecycleOwner,SetUpPasswordErrorHandler(this))
        }
    }

}
