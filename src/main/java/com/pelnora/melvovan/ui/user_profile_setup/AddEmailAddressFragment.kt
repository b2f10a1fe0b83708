/*
 * Builds the screen for entering an email address, using one OnboardingViewModel shared across the
 * activity. createBinding inflates the layout, checks each required child, and returns an
 * EmailFormBinding, or throws naming the first missing view. onViewCreated works in three passes
 * over that binding: it fills the views from the view model, attaches the click, text and focus
 * listeners, and registers four LiveData observers on the view lifecycle. updateContinueButton
 * takes no arguments and re-derives the continue button's enabled state from the current field
 * text. onStop posts null to jobCategoryState, so the observer of that LiveData gets null rather
 * than the old value when the view returns.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.EmailFormBinding
import app.profilesetup.AddEmailErrorHandler
import app.profilesetup.EmailExistsErrorHandler
import app.profilesetup.EmailFocusListener
import app.profilesetup.EmailOtpObserver
import app.profilesetup.EmailStateObserver
import app.profilesetup.EmailSubmitClickListener
import app.profilesetup.EmailTextWatcher
import app.profilesetup.OnboardingViewModel
import app.ui.recipient.NavigationClickListener
import app.network.error.isInvalidEmail

/**
 * binding is typed as the general ViewBinding, so each block below casts it with as?
 * EmailFormBinding and does nothing when that cast yields null.
 */
class AddEmailAddressFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): androidx.viewbinding.ViewBinding {
        val view = inflater.inflate(R.layout.fragment_add_email_address, parent, false)
        // Bind every required child view; the id of the first missing one is reported
        var missingId = R.id.continueBtn
        val continueBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.continueBtn) as Button?
        if (continueBtn != null) {
            missingId = R.id.emailOrPhone
            val emailOrPhone = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emailOrPhone) as TextInputEditText?
            if (emailOrPhone != null) {
                missingId = R.id.emailOrPhoneLayout
                val emailOrPhoneLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emailOrPhoneLayout) as TextInputLayout?
                if (emailOrPhoneLayout != null) {
                    missingId = R.id.setSubTitleTv
                    // setSubTitleTv is only checked for presence; EmailFormBinding is not given
                    // it.
                    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.setSubTitleTv) as TextView?) != null) {
                        missingId = R.id.setTitleTv
                        val setTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.setTitleTv) as TextView?
                        if (setTitleTv != null) {
                            missingId = R.id.skipBtn
                            val skipBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.skipBtn) as Button?
                            if (skipBtn != null) {
                                missingId = R.id.viewFlipper
                                val viewFlipper = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                                if (viewFlipper != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // top element must be one or this cast throws
                                    // ClassCastException.
                                    return EmailFormBinding(
                                        view as ConstraintLayout,
                                        continueBtn,
                                        emailOrPhone,
                                        emailOrPhoneLayout,
                                        setTitleTv,
                                        skipBtn,
                                        viewFlipper,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the message more
        // specific than the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * activityViewModels gives every fragment of the same activity the same OnboardingViewModel,
     * so personalInfo and the LiveData values outlive this fragment's view.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as? EmailFormBinding)?.apply {
            // Inside run, isNameValid and personalInfo resolve on the view model, while
            // setTitleTv, emailOrPhone and skipBtn resolve on the binding.
            viewModel.run {

                // Show the prompt for a new email address when the flag is set
                if (isNameValid) {
                    setTitleTv.text = getString(R.string.enter_new_email_address)
                }

                // Prefill email if available
                personalInfo?.let { info ->
                    info.email?.let { email ->
                        emailOrPhone.setText(email)
                        // The text watcher is attached only in the next block, so this setText
                        // does not reach it. The button state for the prefilled email therefore
                        // has to be computed here directly.
                        updateContinueButton()
                    }
                }

                // Hide the skip button when the flag is set
                skipBtn.visibility =
                    if (!isNameValid) View.VISIBLE else View.GONE
            }
        }

        (binding as? EmailFormBinding)?.run {

            // The listener objects receive both the binding and the fragment, so they can read the
            // views and call fragment members such as updateContinueButton.
            continueBtn.setOnClickListener(EmailSubmitClickListener(this, this@AddEmailAddressFragment))

            emailOrPhone.apply {
                addTextChangedListener(EmailTextWatcher(this@run, this@AddEmailAddressFragment))
                onFocusChangeListener = EmailFocusListener(this@run, this@AddEmailAddressFragment)
            }

            skipBtn.setOnClickListener(NavigationClickListener(this@AddEmailAddressFragment, 1))
        }

        (binding as? EmailFormBinding)?.run {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. A recreated view registers a fresh set instead of stacking duplicates.
            viewModel.uiStateView.observe(viewLifecycleOwner,EmailStateObserver(this))
            viewModel.jobCategoryState.observe( viewLifecycleOwner, EmailOtpObserver(this@AddEmailAddressFragment))
            viewModel.loadedEvent.observe (viewLifecycleOwner,EmailExistsErrorHandler(this,this@AddEmailAddressFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, AddEmailErrorHandler(this@AddEmailAddressFragment))
        }
    }

    fun updateContinueButton() {
        (binding as? EmailFormBinding)?.apply {
            // The && short-circuits, so isInvalidEmail runs only on non-empty text. Null or ""
            // disables the button, and any other text enables it only when isInvalidEmail returns
            // false.
            continueBtn.isEnabled = !emailOrPhone.text?.toString().isNullOrEmpty() &&
                !(emailOrPhone.text.toString().isInvalidEmail())
        }
    }

    override fun onStop() {
        super.onStop()
        // postValue hands the null to the main thread asynchronously, so observers see it after
        // this call returns, not during it.
        viewModel.jobCategoryState
            .postValue(null)
    }


}
