/*
 * Inflates and drives a form screen that collects first name, last name, email, date of birth and
 * a phone number with country code. createBinding builds the binding by hand and fails fast if any
 * expected child is absent. onViewCreated then wires per-field text watchers, focus listeners and
 * click handlers, and subscribes to four view-model streams for the life of the view. The view
 * model is scoped to the host activity, so its state outlives this fragment. updateNextButton
 * recomputes from the current field contents whether the next button is enabled. showError
 * replaces the form with a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import app.ui.base.BaseFragment
import app.feature.KycViewModel
import app.feature.FetchPersonalInfoJob
import app.chat2.PopupActionClickListener
import app.chat2.PickerClickListener
import app.handlers.MultiActionClickListener
import app.kyc.FirstFieldErrorWatcher
import app.kyc.FirstNameFocusListener
import app.kyc.SecondFieldErrorWatcher
import app.kyc.EmailFocusListener
import app.kyc.ThirdFieldErrorWatcher
import app.kyc.LastNameFocusListener
import app.kyc.FourthFieldErrorWatcher
import app.kyc.PhoneFocusListener
import app.kyc.ProfileLoadedHandler
import app.kyc.AccountStateHandler
import app.kyc.TextInputHandler
import app.kyc.KycResultHandler
import app.databinding.Kyc1FragmentBinding
import app.databinding.PhoneInputBinding
import app.network.error.AppError
import app.network.error.ErrorScreen
import common.isLengthTen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Kyc1Fragment : BaseFragment<ViewBinding>() {

    /**
     * Obtained with activityViewModels, so every fragment hosted by the same activity receives
     * this same instance rather than a fresh one.
     */
    val viewModel: KycViewModel by activityViewModels()

    /**
     * Inflates fragment_kyc1 and looks up each required child in a fixed order; id always holds
     * the id currently being looked up, so when a lookup returns null the exception below names
     * exactly that view.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_kyc1, container, false)
        // Id of the first required child that could not be found
        var id = R.id.detailsLayout
        // Each return@run leaves only this block, not the method, so only a complete set of
        // successful lookups reaches the return inside it.
        run {
            val detailsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.dob
            val dob = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.dobLayout
            // Some views, such as dobLayout, pageTitleTv, personalInfoTv, step, stepGrp, stepper
            // and subTitleTv, are looked up only to confirm they exist and are not passed into the
            // binding.
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.email
            val email = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.emailLayout
            val emailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.firstName
            val firstName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.firstNameLayout
            val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.lastName
            val lastName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.lastNameLayout
            val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.nextBtn
            val nextBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.pageTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.personalInfoTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.phoneField
            val phoneFieldView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The phone field is an included layout, so its own binding is built from the root
            // view found under phoneField.
            val phoneField = PhoneInputBinding.bind(phoneFieldView)
            id = R.id.step
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.stepGrp
            ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.stepper
            ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.subTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@run
            return Kyc1FragmentBinding(
                view as NestedScrollView,
                detailsLayout,
                dob,
                email,
                emailLayout,
                errorComposeView,
                firstName,
                firstNameLayout,
                lastName,
                lastNameLayout,
                nextBtn,
                phoneField,
                viewFlipper
            )
        }
        // Reached only after some lookup failed; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    companion object {
        const val DEFAULT_STEP = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an MelvovanBankActivity, or this cast throws ClassCastException when the
        // fragment attaches.
        val melvovanBankComponent = (activity as MelvovanBankActivity).melvovanBankComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as Kyc1FragmentBinding?)?.let { binding ->
            val firstName = binding.firstName
            firstName.addTextChangedListener(FirstFieldErrorWatcher(binding, this))
            firstName.onFocusChangeListener = FirstNameFocusListener(binding, this)
            val email = binding.email
            email.addTextChangedListener(SecondFieldErrorWatcher(binding, this))
            email.onFocusChangeListener = EmailFocusListener(binding, this)
            val lastName = binding.lastName
            lastName.addTextChangedListener(ThirdFieldErrorWatcher(binding, this))
            lastName.onFocusChangeListener = LastNameFocusListener(binding, this)
            val phoneField = binding.phoneField
            phoneField.phone.addTextChangedListener(FourthFieldErrorWatcher(binding, this))
            phoneField.phone.onFocusChangeListener = PhoneFocusListener(binding, this)
            // Date of birth gets a click handler rather than a text watcher or focus listener, and
            // the country code gets a picker listener.
            binding.dob.setOnClickListener(PopupActionClickListener(this, 2))
            phoneField.countryCode.setOnClickListener(PickerClickListener(this, 1))
            binding.nextBtn.setOnClickListener(MultiActionClickListener(1, binding, this))
        }

        (binding as Kyc1FragmentBinding?)?.let { binding ->
            viewModel.profileLoaded.observe(viewLifecycleOwner, Observer(ProfileLoadedHandler(binding, this)))
            viewModel.accountState.observe(viewLifecycleOwner, Observer(AccountStateHandler(binding)))
            viewModel.textInput.observe(viewLifecycleOwner, Observer(TextInputHandler(this)))
            viewModel.kycResult.observe(viewLifecycleOwner, Observer(KycResultHandler(this)))
        }

        // Sets the button state from the fields as they stand now, before any text watcher has
        // fired, so a view that starts with text already in its fields gets the matching button
        // state.
        updateNextButton()
        // The cast throws if the host is not an MelvovanBankActivity. The personal-info fetch runs
        // on the IO dispatcher, and only for the onboarding type.
        if ((requireActivity() as MelvovanBankActivity).type == "type_onboarding") {
            with(viewModel) {
                // Launched in the view model's scope, so the fetch is tied to the view model's
                // lifetime rather than to this fragment's view.
                viewModelScope.launch(Dispatchers.IO, block = FetchPersonalInfoJob(this))
            }
        }
    }


    /**
     * Enables next only when first name, last name, email and date of birth are all non-empty and
     * the phone check passes. Example: all four filled and phone empty gives true; phone "123"
     * that fails isLengthTen gives false; any of the four left empty gives false whatever the
     * phone holds.
     */
    fun updateNextButton() {
        val binding = binding as Kyc1FragmentBinding? ?: return
        val phone = binding.phoneField.phone
        // The phone number is optional, but when entered it has to be valid
        val phoneValid = if (!phone.text.isNullOrEmpty()) {
            !phone.text.isNullOrEmpty() && isLengthTen(phone.text.toString())
        } else {
            true
        }
        // Only emptiness is checked for these four fields; content such as the email format is not
        // examined here.
        val firstFilled = !binding.firstName.text.isNullOrEmpty()
        val lastFilled = !binding.lastName.text.isNullOrEmpty()
        val emailFilled = !binding.email.text.isNullOrEmpty()
        val dobFilled = !binding.dob.text.isNullOrEmpty()

        binding.nextBtn.isEnabled =
            firstFilled && lastFilled && emailFilled && phoneValid && dobFilled
    }

    /**
     * Hides the form and shows the error composable in its place; nothing in this method reverses
     * the swap. ErrorScreen receives subHeader first and header second.
     */
    fun showError(e: AppError, header: String?, subHeader: String?) {
        val binding = binding as Kyc1FragmentBinding? ?: return
        binding.errorComposeView.isVisible = true
        binding.detailsLayout.isVisible = false
        binding.errorComposeView.setContent {
            ErrorScreen(subHeader, header) {
                // Retry does nothing when the error carries no retry action.
                e.retry?.invoke()
            }
        }
    }
}
