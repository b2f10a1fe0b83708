/*
 * Builds the screen for entering a phone number, using the same activity-scoped
 * OnboardingViewModel. createBinding checks each required view, binds the included phone field
 * through PhoneInputBinding, and wraps everything in an AddPhoneNumberBinding. If a view is
 * missing it throws with that view's name. onViewCreated prefills the number and, when a stored
 * phone code matches a loaded country, the flag image and code text. It then sets the verify
 * button from the digit count, attaches listeners to the verify button, phone input and
 * country-code view, and registers five LiveData observers on the view lifecycle. onStop posts
 * null to jobCategoryState, the LiveData that OtpNavigationHandler observes.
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
import app.changepin.SwitchClickListener
import app.checkdeposit.callbacks.DepositActionClickListener
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import app.countrycode.CountryCodeLoader
import app.databinding.AddPhoneNumberBinding
import app.databinding.PhoneInputBinding
import app.dependents3.EditTextUtils
import app.profilesetup.InvalidPhoneErrorHandler
import app.profilesetup.OnboardingViewModel
import app.profilesetup.OtpNavigationHandler
import app.profilesetup.PhoneErrorHandler
import app.profilesetup.PhoneExistsErrorHandler
import app.profilesetup.PhoneNumberFocusListener
import app.profilesetup.PhoneNumberTextWatcher
import app.profilesetup.ViewStateUpdater

/**
 * Each block below casts binding with as? AddPhoneNumberBinding and is skipped when that cast
 * yields null.
 */
class AddPhoneNumberFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): androidx.viewbinding.ViewBinding {
        val view = inflater.inflate(R.layout.fragment_add_phone_number, parent, false)
        // Bind every required child view; the id of the first missing one is reported
        var missingId = R.id.phone_field
        val phoneFieldView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.phone_field) as View?
        if (phoneFieldView != null) {
            // phone_field is an included layout, so its root is bound separately; phone, flag,
            // phoneCode and countryCode are all reached through this nested binding.
            val phoneField = PhoneInputBinding.bind(phoneFieldView)
            missingId = R.id.setSubTitleTv
            // setSubTitleTv is only checked for presence and is not passed to
            // AddPhoneNumberBinding.
            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.setSubTitleTv) as TextView?) != null) {
                missingId = R.id.setTitleTv
                val titleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.setTitleTv) as TextView?
                if (titleTv != null) {
                    missingId = R.id.verifyBtn
                    val verifyBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.verifyBtn) as Button?
                    if (verifyBtn != null) {
                        missingId = R.id.viewFlipper
                        val viewFlipper = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                        if (viewFlipper != null) {
                            // The root view is cast to ConstraintLayout, so the layout's top
                            // element must be one.
                            return AddPhoneNumberBinding(
                                view as ConstraintLayout,
                                phoneField,
                                titleTv,
                                verifyBtn,
                                viewFlipper,
                            )
                        }
                    }
                }
            }
        }
        // getResourceName supplies the package:type/entry name of the first lookup that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This is the same shared instance the email screen uses when both belong to one activity.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as? AddPhoneNumberBinding)?.apply {

            viewModel.run {

                // Show the texts for entering a new number when the flag is set
                val isPrefilled = isNameValid
                // When isNameValid is true, the title switches to the new-number prompt and the
                // verify button reads continue instead of its layout text.
                if (isPrefilled) {
                    titleTv.text = getString(R.string.enter_new_phone_number)
                    verifyBtn.text=getString(R.string.continue_)
                }

                // Prefill phone number if available
                val info = personalInfo
                val phoneInput = phoneField
                // The PhoneNumberTextWatcher is added only later in this method, so this prefill
                // does not reach it. The verify state for the prefilled number is computed
                // explicitly below.
                info?.phone?.let { phoneNumber ->
                    phoneInput.phone.setText(phoneNumber)
                }

                // Prefill phone country code if available
                personalInfo?.phoneCode?.let { code ->
                    val context = requireContext()
                    // The whole country list is loaded on each view creation. The first entry
                    // whose code equals the stored code after trimStart('+') wins.
                    val countryList = CountryCodeLoader.loadCountries(context)
                    // trimStart removes every leading '+', so a stored "+44" or "++44" is compared
                    // as "44" against each country's phoneCode.
                    val matchedCountry = countryList.firstOrNull {
                        it.phoneCode == code.trimStart('+')
                    }

                    // If no country matches, the flag and code text keep whatever the layout
                    // shows.
                    if (matchedCountry != null) {
                        // Passing the view to Glide.with ties the image request to that view's
                        // lifecycle.
                        Glide.with(phoneInput.flag)
                            .load(matchedCountry.flagUrl)
                            .into(phoneInput.flag)

                        // The '+' is added back for display, so a matched code of "44" appears as
                        // "+44".
                        phoneInput.phoneCode.text = "+%s".format(matchedCountry.phoneCode)
                    }
                }

                // Enable verify button if phone number length is valid
                verifyBtn.isEnabled = EditTextUtils.textLength(phoneInput.phone) == 10

            }
        }

        (binding as? AddPhoneNumberBinding)?.run {

            // The click listener gets the integer 3 together with the binding and the fragment.
            verifyBtn.setOnClickListener(DepositActionClickListener(3, this, this@AddPhoneNumberFragment))

            phoneField.phone.onFocusChangeListener = PhoneNumberFocusListener(this, this@AddPhoneNumberFragment)

            phoneField.phone.also { input ->
                input.addTextChangedListener(PhoneNumberTextWatcher(this))
            }

            // Tapping the country-code view hands the integer 1, the fragment and the binding to
            // SwitchClickListener.
            phoneField.countryCode.setOnClickListener(SwitchClickListener(1,this@AddPhoneNumberFragment, this))
        }

        (binding as? AddPhoneNumberBinding)?.apply {
            viewModel.run {

                // All five observers use viewLifecycleOwner, so each view instance gets one set,
                // removed when the view is destroyed.
                uiStateView.observe(
                    viewLifecycleOwner,
                    ViewStateUpdater(this@apply)
                )
                loadedEvent.observe(
                    viewLifecycleOwner,
                    PhoneExistsErrorHandler(this@apply, this@AddPhoneNumberFragment)
                )
                jobCategoryState.observe(
                   viewLifecycleOwner,
                    OtpNavigationHandler(this@AddPhoneNumberFragment)
                )
                // retryAction is observed on this screen only; the email screen registers no
                // observer for it.
                retryAction.observe(
                    viewLifecycleOwner,
                    InvalidPhoneErrorHandler(this@apply, this@AddPhoneNumberFragment)
                )
                navigationEvents.observe(
                    viewLifecycleOwner,
                    PhoneErrorHandler(this@AddPhoneNumberFragment)
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Posting null clears jobCategoryState, so on its next active state OtpNavigationHandler
        // receives null, not the last value it handled.
        viewModel.jobCategoryState
            .postValue(null)
    }

}
