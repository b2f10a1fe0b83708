/*
 * Shows the forgotten-password email screen. It inflates the layout and checks it into a
 * ForgetPasswordBinding, then hands the email field, back link and continue button to separate
 * listener objects. The view model comes from a factory that onAttach must set before viewModel is
 * first read. Once the listeners are set, the view model's UI state, email check, OTP event and
 * error message are each observed through their own handler object for as long as the view lives.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.auth.changepassword.ChangePasswordViewModel
import app.auth.changepassword.EmailFieldTextWatcher
import app.auth.changepassword.EmailValidationObserver
import app.auth.changepassword.ForgetPasswordEmailFocusListener
import app.auth.changepassword.ForgetPasswordStateObserver
import app.auth.changepassword.ForgetPasswordSubmitClickListener
import app.auth.changepassword.OtpVerifiedHandler
import app.auth.changepassword.NewForgetPasswordErrorHandler
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.databinding.ForgetPasswordBinding
import app.databinding.NavigationMenuBinding
import app.banking.handlers.DispatchClickListener

class NewForgetPasswordFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only in onAttach. Reading viewModel earlier throws UninitializedPropertyAccessException,
     * because the lazy delegate reads this factory when it first creates the view model.
     */
    lateinit var factory: ViewModelProvider.Factory

    val viewModel by viewModels<ChangePasswordViewModel> { factory }

    /**
     * Looks up the views in a fixed order and stops at the first one that is missing. For example,
     * if continueBtn is found but enterEmailEt is not, id stays R.id.enterEmailTIL's predecessor
     * R.id.enterEmailEt and the exception names that resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_new_forget_password, container, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.continueBtn
        val continueBtn: Button? = ViewBindings.findChildViewById(view, R.id.continueBtn)
        if (continueBtn != null) {
            id = R.id.enterEmailEt
            val enterEmailEt: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.enterEmailEt)
            if (enterEmailEt != null) {
                id = R.id.enterEmailTIL
                val enterEmailTIL: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.enterEmailTIL)
                if (enterEmailTIL != null) {
                    id = R.id.enterPasswordTitle
                    // The title is only checked for presence and is not passed into the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.enterPasswordTitle) != null) {
                        id = R.id.include
                        val includeView: View? = ViewBindings.findChildViewById(view, R.id.include)
                        if (includeView != null) {
                            // Binds the included navigation menu so its logout button and text can
                            // be reached as include.logoutBtn and include.navigateText.
                            val include = NavigationMenuBinding.bind(includeView)
                            id = R.id.viewFlipper
                            val viewFlipper: ViewFlipper? = ViewBindings.findChildViewById(view, R.id.viewFlipper)
                            if (viewFlipper != null) {
                                // The root view is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException here instead of
                                // the missing-view error.
                                return ForgetPasswordBinding(
                                    view as ConstraintLayout,
                                    continueBtn,
                                    enterEmailEt,
                                    enterEmailTIL,
                                    include,
                                    viewFlipper
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host is OnboardingActivity; attaching to any other activity throws
        // ClassCastException.
        factory = (activity as OnboardingActivity).onboardingComponent.viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ForgetPasswordBinding?)?.let {
            it.include.logoutBtn.visibility = View.GONE
            it.include.navigateText.text = getString(R.string.back)
        }

        (binding as ForgetPasswordBinding?)?.run {
            // Each listener receives the binding, so it can read and update the email field and
            // its layout directly.
            enterEmailEt.addTextChangedListener(
                EmailFieldTextWatcher(this)
            )

            enterEmailEt.onFocusChangeListener =
                ForgetPasswordEmailFocusListener(this, this@NewForgetPasswordFragment)

            include.navigateText.setOnClickListener(
                DispatchClickListener(
                    this@NewForgetPasswordFragment,
                    3
                )
            )

            continueBtn.setOnClickListener(
                ForgetPasswordSubmitClickListener(
                    this,
                    this@NewForgetPasswordFragment
                )
            )
        }

        (binding as ForgetPasswordBinding?)?.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed. A recreated view then registers fresh ones, so handlers do not pile up
            // across view recreations.
            viewModel.uiStateExposed.observe(viewLifecycleOwner, ForgetPasswordStateObserver(this))
            viewModel.emailVerified.observe(
                viewLifecycleOwner,
                EmailValidationObserver(this, this@NewForgetPasswordFragment)
            )
            viewModel.openOtpEvent.observe(viewLifecycleOwner, OtpVerifiedHandler(this@NewForgetPasswordFragment))
            viewModel.errorMessage.observe(viewLifecycleOwner, NewForgetPasswordErrorHandler(this@NewForgetPasswordFragment))

        }

    }

}
