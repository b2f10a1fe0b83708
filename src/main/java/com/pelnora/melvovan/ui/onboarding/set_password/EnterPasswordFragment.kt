/*
 * Runs the onboarding screen where the user enters a password, binding its layout by hand and
 * passing work to separate listener and observer classes. onAttach takes a view-model factory from
 * the hosting onboarding activity. onViewCreated then styles the navigation header and phone link,
 * attaches text, focus and click listeners, and subscribes four observers to the view model. The
 * listeners and observers are handed the binding and this fragment, so they share the same views,
 * view model and navigation arguments.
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
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.auth.changepassword.AuthResponseNavigator
import app.auth.changepassword.ChangePasswordViewModel
import app.auth.changepassword.ConfirmButtonWatcher
import app.auth.changepassword.EnterPasswordFragmentArgs
import app.auth.changepassword.IncorrectPasswordHandler
import app.auth.changepassword.PasswordErrorHandler
import app.auth.changepassword.ScreenStateObserver
import app.banking.benefits.FragmentClickListener
import app.banking.handlers.MultiActionClickListener
import app.databinding.FragmentEnterPasswordBinding
import app.databinding.NavigationMenuBinding
import app.forms.FocusValidationListener
import app.handlers.BackNavigationClickListener
import app.handlers.NavigationClickListener
import app.network.error.underlineText
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class EnterPasswordFragment : BaseFragment<FragmentEnterPasswordBinding>() {

    /**
     * Set only in onAttach. The viewModels lambda reads it the first time viewModel is accessed,
     * so reading viewModel before attach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes while the fragment stays alive.
     */
    val viewModel: ChangePasswordViewModel by viewModels { factory }

    /**
     * Parsed lazily from the fragment's arguments bundle. The navArgs delegate throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val arg: EnterPasswordFragmentArgs by navArgs()

    /** The screen's arguments, for its listeners. */
    val navArgs: EnterPasswordFragmentArgs get() = arg

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the layout's views, failing with the resource name of the first missing one
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnterPasswordBinding {
        val view = inflater.inflate(R.layout.fragment_enter_password, container, false)
        // id always holds the view currently being looked up. If a lookup returns null, the error
        // names that view. For example, if continueBtn is found but enterPasswordEt is missing,
        // the message names enterPasswordEt.
        var id = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
        if (continueBtn != null) {
            id = R.id.enterPasswordEt
            val enterPasswordEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.enterPasswordEt)
            if (enterPasswordEt != null) {
                id = R.id.enterPasswordTIL
                val enterPasswordTIL = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.enterPasswordTIL)
                if (enterPasswordTIL != null) {
                    id = R.id.enterPasswordTitle
                    // The title must exist, but it is not kept, because the binding constructor
                    // has no slot for it. The same applies to useTitleTv further down.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.enterPasswordTitle) != null) {
                        id = R.id.forgetPasswordLinkTv
                        val forgetPasswordLinkTv =
                            ViewBindings.findChildViewById<TextView>(view, R.id.forgetPasswordLinkTv)
                        if (forgetPasswordLinkTv != null) {
                            id = R.id.include
                            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
                            if (includeView != null) {
                                // The included layout is wrapped in its own NavigationMenuBinding,
                                // so its logout button and navigate text are reached through
                                // include.
                                val include = NavigationMenuBinding.bind(includeView)
                                id = R.id.phoneLinkTv
                                val phoneLinkTv = ViewBindings.findChildViewById<TextView>(view, R.id.phoneLinkTv)
                                if (phoneLinkTv != null) {
                                    id = R.id.useTitleTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.useTitleTv) != null) {
                                        id = R.id.viewFlipper
                                        val viewFlipper =
                                            ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                        if (viewFlipper != null) {
                                            // The root is cast to ConstraintLayout. A layout with
                                            // a different root type fails here with
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            return FragmentEnterPasswordBinding(
                                                view as ConstraintLayout, continueBtn, enterPasswordEt,
                                                enterPasswordTIL, forgetPasswordLinkTv, include, phoneLinkTv,
                                                viewFlipper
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
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host is OnboardingActivity; any other host throws ClassCastException.
        // Running in onAttach puts the factory in place before onViewCreated first touches
        // viewModel.
        factory = (activity as OnboardingActivity).onboardingComponent.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable. If it is null, both setup blocks are skipped without error and no
        // listeners are attached.
        binding?.apply {
            include.apply {
                // The header keeps only its text, which is relabelled as a back action, and the
                // logout button is hidden.
                logoutBtn.visibility = View.GONE
                navigateText.text = getString(R.string.back)
            }
            val phoneNumber = getString(R.string.phone_number)
            // Underlines the whole phone number, from index 0 to its length.
            phoneLinkTv.text = underlineText(0, phoneNumber.length, phoneNumber)
        }
        binding?.apply views@{
            enterPasswordEt.apply {
                // The label views@ lets these listeners receive the whole binding, not the edit
                // text, so they can reach the other views on the screen.
                addTextChangedListener(ConfirmButtonWatcher(this@views))
                onFocusChangeListener = FocusValidationListener(1, this@views, this@EnterPasswordFragment)
            }
            // Each click listener gets this fragment and a fixed integer, passed as is.
            include.navigateText.setOnClickListener(NavigationClickListener(this@EnterPasswordFragment, 3))
            phoneLinkTv.setOnClickListener(BackNavigationClickListener(this@EnterPasswordFragment, 2))
            forgetPasswordLinkTv.setOnClickListener(FragmentClickListener(this@EnterPasswordFragment, 2))
            continueBtn.setOnClickListener(MultiActionClickListener(2, this@views, this@EnterPasswordFragment))
        }
        // Called after the listeners are attached. Its first read of viewModel is what creates the
        // view model through the factory.
        initObservers()
    }

    private fun initObservers() {
        binding?.apply {
            // Observing with viewLifecycleOwner removes each observer when the view is destroyed.
            // This stops observers from piling up when the view is rebuilt, for example on return
            // from the back stack.
            viewModel.uiStateExposed.observe(this@EnterPasswordFragment.viewLifecycleOwner,
                ScreenStateObserver(this))
            viewModel.authResponse.observe(this@EnterPasswordFragment.viewLifecycleOwner,
                AuthResponseNavigator(this@EnterPasswordFragment))
            viewModel.backToSignInEvent.observe(this@EnterPasswordFragment.viewLifecycleOwner,
                IncorrectPasswordHandler(this, this@EnterPasswordFragment))
            viewModel.errorMessage.observe(this@EnterPasswordFragment.viewLifecycleOwner,
                PasswordErrorHandler(this@EnterPasswordFragment))
        }

    }
}
