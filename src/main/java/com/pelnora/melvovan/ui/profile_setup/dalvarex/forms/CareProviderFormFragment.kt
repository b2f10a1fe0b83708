/*
 * Shows a background-screening form for a care provider and sends it through the compliance view
 * model. The form covers identity, address, contact and physical details. createBinding inflates
 * the layout and builds the binding by hand. onAttach takes the view-model factory from the
 * hosting activity. onViewCreated fills the dropdowns, puts the credential from the navigation
 * arguments into the view model and gives every required input a watcher that calls
 * updateSubmitState, which enables saving only for an allowed credential status and valid required
 * fields. View-model LiveData then switch between the form, the loader and the error banner, and
 * close the screen when progress is posted.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.network.error.ApiError
import app.network.error.ComplianceType
import common.EmailFocusListener
import common.EmailTextWatcher
import app.network.error.ErrorScreen
import app.network.error.addTextWatcher
import app.network.error.isInvalidEmail
import app.network.error.isLengthTen
import app.network.error.resolveStrings
import app.network.error.setDropdownItems
import app.countrycode.CountryCodeLoader
import app.dalvarex.forms.CareProviderFormArgs
import app.dalvarex.forms.ComplianceViewModel
import app.listeners4.ClickListener
import app.databinding.CareProviderFormBinding
import app.databinding.PhoneInputBinding
import app.di.ProfileSetupComponentImpl
import app.dialogs.ProgressDialog

class CareProviderFormFragment :
    BaseFragment<CareProviderFormBinding>() {
    /**
     * Created again in every onStart and dismissed in every onStop, so the upload observer can use
     * it while the view is started. Because it is lateinit, reading it before the first onStart
     * throws.
     */
    lateinit var loader: ProgressDialog

    /**
     * Provides the credential that is put into the view model. updateSubmitState also falls back
     * to it when the view model holds no credential.
     */
    private val args by navArgs<CareProviderFormArgs>()

    /**
     * Built lazily on first access, so factory must already be set by onAttach at that point. The
     * first access is in onViewCreated.
     */
    private val viewModel: ComplianceViewModel by viewModels { factory }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflates with attachToParent false, so the caller adds the root itself. Every looked-up id
     * must resolve, including layouts and labels whose views are not kept. The root must also be a
     * ScrollView, or the cast below fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CareProviderFormBinding {
        val view = inflater.inflate(R.layout.fragment_care_provider_form, container, false)
        var id = R.id.addressLine1Ti
        // Every required view is looked up in turn; a missing one leaves the loop with its id in [id]
        do {
            val addressLine1Ti = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.addressLine1Til
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.addressLine2Ti
            val addressLine2Ti = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.addressLine2Til
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.aliasesTi
            val aliasesTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.aliasesTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.applicantInfoTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.birthPlaceTi
            val birthPlaceTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.birthPlaceTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.cityTi
            val cityTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.cityTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.constraint
            val constraint = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.contactInfoTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.countryTi
            val countryTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.countryTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.demographicsTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.dobTi
            val dobTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.dobTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.emailTi
            val emailTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.emailTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: break
            id = R.id.eyesColour
            val eyesColour = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: break
            id = R.id.eyesColourTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.feedbackGrp
            val feedbackGrp = ViewBindings.findChildViewById<Group>(view, id) ?: break
            id = R.id.feedbackLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.feedbackTv
            val feedbackTv = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.gender
            val gender = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: break
            id = R.id.hairColour
            val hairColour = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: break
            id = R.id.hairColourTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.heightTi
            val heightTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.heightTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.informationTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.lastNameTi
            val lastNameTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.lastNameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.middleNameTi
            val middleNameTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.middleNameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.nameTi
            val nameTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.nameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.phoneField
            val phoneFieldView = ViewBindings.findChildViewById<View>(view, id) ?: break
            // The children of the included phone layout are resolved by PhoneInputBinding.bind.
            // That happens outside the id tracking of this loop.
            val phoneField = PhoneInputBinding.bind(phoneFieldView)
            id = R.id.priorStatesTi
            val priorStatesTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.priorStatesTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.race
            val race = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: break
            id = R.id.raceTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.requiredFieldsTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.saveBtn
            val saveBtn = ViewBindings.findChildViewById<Button>(view, id) ?: break
            id = R.id.sexTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.ssnTi
            val ssnTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.ssnTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.stateTi
            val stateTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.stateTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.titleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.weightTi
            val weightTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.weightTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            id = R.id.zipCodeTi
            val zipCodeTi = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break
            id = R.id.zipCodeTil
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break
            // Reached only when every lookup above succeeded. The binding keeps just the views the
            // fragment works with.
            return CareProviderFormBinding(
                view as ScrollView, addressLine1Ti, addressLine2Ti,
                aliasesTi, birthPlaceTi, cityTi, constraint, countryTi,
                dobTi, emailTi, errorComposeView, eyesColour, feedbackGrp,
                feedbackTv, gender, hairColour, heightTi, lastNameTi,
                middleNameTi, nameTi, phoneField, priorStatesTi, race,
                saveBtn, ssnTi, stateTi, weightTi, zipCodeTi
            )
        } while (false)
        // Example: if cityTil were missing, id still holds R.id.cityTil here. The message then
        // ends with its full resource name in the form package:id/cityTil.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        // Both accepted hosts get their component through getProfileSetupComponent and cast it to
        // ProfileSetupComponentImpl. A component of another type raises ClassCastException here.
        // For any other activity the method returns without assigning factory.
        factory = when (activity) {
            is ProfileSetupActivity -> {
                val impl = activity.getProfileSetupComponent() as ProfileSetupComponentImpl

                impl.createFactory()
            }
            is CredentialsActivity -> {
                val impl = activity.getProfileSetupComponent() as ProfileSetupComponentImpl

                impl.createFactory()
            }
            else -> {
                return
            }
        }
    }

    /**
     * The viewModels delegate reads this only when it first creates the view model, so it must be
     * assigned before that first read.
     */
    lateinit var factory: ViewModelProvider.Factory


    override fun onStart() {
        super.onStart()
        // A new dialog for each start, tied to the current context.
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // Ensures the dialog does not stay shown after the fragment stops. The next onStart
        // replaces it.
        loader.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apply does the setup with the binding as receiver and returns it, so also adds listeners
        // to that same binding. Both blocks are skipped when binding is null.
        binding?.apply {
            // The flow type is set on the view model before the credential is put into it.
            viewModel.currentFlow = ComplianceType.BACKGROUND_SCREENING
            setupDropdowns()

            val credential = args.credential
            credential.setup()

            // The credential observer registered further down still receives this value once the
            // view starts. That runs updateSubmitState against the view model's copy.
            viewModel.credentialLiveData.value = credential

        }?.also {
            // Each required text field re-checks the save button on every edit. Middle name,
            // aliases, second address line and prior states get no watcher, since
            // updateSubmitState does not check them.
            it.nameTi addTextWatcher { updateSubmitState() }
            it.lastNameTi addTextWatcher { updateSubmitState() }
            it.ssnTi addTextWatcher { updateSubmitState() }

            it.dobTi addTextWatcher { updateSubmitState() }
            // A tap passes the tapped view to showDatePicker. Its completion callback runs
            // updateSubmitState again.
            it.dobTi.setOnClickListener {
                showDatePicker(requireContext(), it) {
                    updateSubmitState()
                }
            }

            it.birthPlaceTi addTextWatcher { updateSubmitState() }
            it.addressLine1Ti addTextWatcher { updateSubmitState() }
            it.cityTi addTextWatcher { updateSubmitState() }
            it.stateTi addTextWatcher { updateSubmitState() }
            it.zipCodeTi addTextWatcher { updateSubmitState() }
            it.countryTi addTextWatcher { updateSubmitState() }
            // The email field uses its own watcher and a focus listener instead of addTextWatcher.
            // The watcher still receives updateSubmitState as its callback.
            it.emailTi.addTextChangedListener(EmailTextWatcher(it.emailTi) { updateSubmitState() })
            it.emailTi.setOnFocusChangeListener(EmailFocusListener(true, it.emailTi))

            it.phoneField.apply {
                phone addTextWatcher { updateSubmitState() }
                // The code picked in the bottom sheet is passed to updateCountryFlag. Only the
                // flag and the prefix change, and the phone number is not checked again.
                countryCode.setOnClickListener {
                    CountryPickerBottomSheet {
                        updateCountryFlag(it)
                    }.show(parentFragmentManager, null)
                }
            }
            // The dropdowns use doAfterTextChanged, so choosing an item, which sets the text,
            // re-checks the form.
            it.gender.doAfterTextChanged { updateSubmitState() }
            it.race.doAfterTextChanged { updateSubmitState() }
            it.hairColour.doAfterTextChanged { updateSubmitState() }
            it.eyesColour.doAfterTextChanged { updateSubmitState() }
            it.heightTi addTextWatcher { updateSubmitState() }
            it.weightTi addTextWatcher { updateSubmitState() }

            // The fields are not read here. The click is handed to submitForm at the end of the
            // class.
            it.saveBtn.setOnClickListener {
                viewModel.submitForm()
            }
        }

        binding?.also {
            // SecondVariant marks an upload in progress: the form is hidden and the loader shown.
            // Any other value brings the form back and dismisses the loader. Every emission also
            // hides the error banner. LiveData delivers only while the view lifecycle is started,
            // which is after onStart has created loader.
            viewModel.uploadStatus.observe(viewLifecycleOwner) { isUploading ->
                it.errorComposeView.visibility = View.GONE
                if (isUploading is com.pelnora.melvovan.utils.Constants.Variant.SecondVariant) {
                    it.constraint.visibility = View.GONE
                    loader.show()
                } else {
                    it.constraint.visibility = View.VISIBLE
                    loader.dismiss()
                }
            }

            viewModel.credentialLiveData.observe(viewLifecycleOwner) {
                updateSubmitState()
            }

            // Any emitted value, whatever it holds, removes this screen from the back stack.
            viewModel.mutableProgress.observe(viewLifecycleOwner) {
                findNavController().popBackStack()
            }

            // Shows the error's own message under a generic title from resources.
            viewModel.mutableErrors.observe(viewLifecycleOwner) { error ->
                showErrorBanner(error, error.message, getString(R.string.something_went_wrong))
            }
        }

        // An initial check, so the button matches prefilled fields before any edit.
        updateSubmitState()
    }

    /**
     * Delegates straight to updateSubmitState.
     */
    fun updateFormState() = updateSubmitState()

    fun updateSubmitState() {
        binding?.apply {
            // Prefers the credential held by the view model and falls back to the navigation
            // argument. Saving is allowed only when the status is UNAVAILABLE or REJECTED and
            // every required field is filled. The email must also pass isInvalidEmail as false.
            // The phone may be empty, but if it has text it must pass isLengthTen. Example: status
            // "APPROVED" keeps the button disabled even with all fields filled. "REJECTED" with
            // every required field filled, a valid email and an empty phone enables it.
            val credential = viewModel.credentialLiveData.value ?: args.credential
            saveBtn.isEnabled =
                (credential.status == "UNAVAILABLE" || credential.status == "REJECTED")
                        && nameTi.text.isNullOrEmpty().not()
                        && lastNameTi.text.isNullOrEmpty().not()
                        && ssnTi.text.isNullOrEmpty().not()
                        && dobTi.text.isNullOrEmpty().not()
                        && birthPlaceTi.text.isNullOrEmpty().not()
                        && addressLine1Ti.text.isNullOrEmpty().not()
                        && cityTi.text.isNullOrEmpty().not()
                        && stateTi.text.isNullOrEmpty().not()
                        && zipCodeTi.text.isNullOrEmpty().not()
                        && countryTi.text.isNullOrEmpty().not()
                        && emailTi.text.isNullOrEmpty().not()
                        && emailTi.text.toString().isInvalidEmail().not()
                        && (phoneField.phone.text.isNullOrEmpty() || phoneField.phone.text.toString().isLengthTen())
                        && gender.text.isNullOrEmpty().not()
                        && race.text.isNullOrEmpty().not()
                        && hairColour.text.isNullOrEmpty().not()
                        && eyesColour.text.isNullOrEmpty().not()
                        && heightTi.text.isNullOrEmpty().not()
                        && weightTi.text.isNullOrEmpty().not()
        }
    }


    /**
     * Every dropdown gets its choices from string resources, resolved in the order listed, through
     * setDropdownItems. Runs once from onViewCreated, before any watcher is added.
     */
    fun setupDropdowns() {
        binding?.apply {
            gender.setDropdownItems(
                requireContext().resolveStrings(
                    R.string.male,
                    R.string.female,
                    R.string.others
                )
            )

            hairColour.setDropdownItems(
                requireContext().resolveStrings(
                    R.string.black,
                    R.string.brown,
                    R.string.grey,
                    R.string.white,
                    R.string.bald,
                    R.string.other
                )
            )

            eyesColour.setDropdownItems(
                requireContext().resolveStrings(
                    R.string.black,
                    R.string.brown,
                    R.string.grey,
                    R.string.blue,
                    R.string.green,
                    R.string.other
                )
            )

            race.setDropdownItems(
                requireContext().resolveStrings(
                    R.string.black,
                    R.string.brown,
                    R.string.grey,
                    R.string.white,
                    R.string.bald,
                    R.string.other
                )
            )
        }
    }

    fun updateCountryFlag(code: String) {
        binding?.apply {
            // Example: "+44" becomes "44" and is matched against phoneCode. A code with no plus
            // sign is used as it is.
            val cleanCode = code.removePrefix("+")

            // The country list is loaded on every pick, and the first country whose phone code
            // matches is used.
            val countries =
                CountryCodeLoader.loadCountries(requireContext())
                    .find { it.phoneCode == cleanCode }

            // With no match, the current flag and prefix stay as they are. With a match, Glide
            // loads the flag from its URL and the prefix is rebuilt with a plus sign.
            if (countries != null) {
                phoneField.apply {
                    Glide.with(flag).load(countries.flagUrl).into(flag)

                    phoneCode.text = "+${countries.phoneCode}"
                }
            }
        }
    }

    /**
     * Hides the form and shows a Compose error screen. Its dismiss action passes the same error to
     * viewModel.dismissError. Nothing here shows the form again; the uploadStatus observer is what
     * restores it and hides the banner.
     */
    fun showErrorBanner(e: ApiError, message: String?, title: String?) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            constraint.visibility = View.GONE

            errorComposeView.setContent {
                ErrorScreen(title, message) {
                    viewModel.dismissError(e)
                }
            }
        }
    }

    /** Save: the shared submit listener reads the fields into a CareProviderForm and sends it. */
    private fun ComplianceViewModel.submitForm() {
        // Routes the submit through a ClickListener built with this fragment and the
        // SUBMIT_DALVAREX_FORM action, with saveBtn as the clicked view. If there is no binding,
        // nothing happens.
        binding?.let { ClickListener(this@CareProviderFormFragment, ClickListener.SUBMIT_DALVAREX_FORM).onClick(it.saveBtn) }
    }
}
