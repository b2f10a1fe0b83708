/*
 * Drives a pre-screening notice form: twenty-two checkbox rows, personal, recipient and date text
 * fields, and two signature upload sections, all kept in step with a ComplianceViewModel. Each
 * input gets its own listener object built from the fragment, and often from the view binding as
 * well, so the listeners call back into the public members here. The credential comes from the
 * navigation arguments, is pushed into the view model's credentialLiveData, and the observers
 * registered in onViewCreated react to that and later view model updates. updateFormState is the
 * central recompute step: it derives which dependent fields and rows are enabled, their hints, and
 * whether the save button is enabled. The order of calls matters: onAttach must set the factory
 * before the view model is first read, and the loader only exists between onStart and onStop.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.banking.debitcard2.SwitchableClickListener
import app.ui.base.BaseFragment
import app.ui.callbacks.ActionClickListener
import app.card_pin.NavigationClickListener
import clicks.ClickHandler
import app.network.error.ApiError
import app.network.error.AttachmentType
import app.network.error.ComplianceType
import app.network.error.ErrorScreen
import app.network.error.ScreeningType
import app.network.error.addTextWatcher
import app.network.error.createDatePicker
import app.network.error.initUploadSection
import app.dalvarex.forms.ComplianceViewModel
import app.dalvarex.forms.CredentialFormFragmentArgs
import compliance.DateSelectionHandler
import app.dalvarex.forms.PreScreeningCheckChangeListener
import app.dalvarex.forms.PreScreeningCheckListener
import app.dalvarex.forms.PreScreeningCheckListener2
import app.dalvarex.forms.PreScreeningCheckListener3
import app.dalvarex.forms.PreScreeningCheckedListener
import app.dalvarex.forms.PreScreeningCheckedListener2
import app.dalvarex.forms.PreScreeningCredentialBinder
import app.dalvarex.forms.PreScreeningFileSelectedCallback
import app.dalvarex.forms.PreScreeningFormCallback
import app.dalvarex.forms.PreScreeningInputHandler
import app.dalvarex.forms.PreScreeningInputLambda
import app.dalvarex.forms.PreScreeningLoadingStateHandler
import app.dalvarex.forms.PreScreeningOtherCheckListener
import app.dalvarex.forms.PreScreeningRefreshAction
import app.dalvarex.forms.PreScreeningRefreshLambda
import app.dalvarex.forms.PreScreeningSaveListener
import compliance.PreScreeningSecondaryCheckListener
import app.dalvarex.forms.PreScreeningStringHandler
import app.dalvarex.forms.PreScreeningSuccessDialogLambda
import app.dalvarex.forms.PreScreeningTextBinder
import app.dalvarex.forms.PreScreeningTextCallback
import app.dalvarex.forms.PreScreeningTextCallback2
import app.dalvarex.forms.PreScreeningTextChangeCallback
import app.dalvarex.forms.PreScreeningTextChangedHandler
import app.dalvarex.forms.PreScreeningTextEditCallback
import app.dalvarex.forms.PreScreeningTextHandler
import app.dalvarex.forms.PreScreeningTextHandler2
import app.dalvarex.forms.PreScreeningTextHandler3
import app.dalvarex.forms.PreScreeningTextLambda
import app.dalvarex.forms.PreScreeningTextRefresher
import app.dalvarex.forms.PreScreeningTextUpdateHandler
import app.dalvarex.forms.PreScreeningTextUpdater
import app.dalvarex.forms.PreScreeningToggleListener
import app.dalvarex.forms.PreScreeningToggleListener2
import app.dalvarex.forms.PreScreeningToggleListener3
import app.dalvarex.forms.PreScreeningUncheckCListener
import app.dalvarex.forms.PreScreeningUncheckEfListener
import app.dalvarex.forms.PreScreeningUncheckFgListener
import app.dalvarex.forms.PreScreeningUncheckXListener
import app.dalvarex.forms.PreScreeningUploadStateRenderer
import app.dalvarex.forms.PreScreeningValueHandler
import app.dalvarex.forms.SessionErrorHandler
import app.dalvarex.forms.SignatureActivityContract
import countries.loadCountries
import app.databinding.CheckBoxItemBinding
import app.databinding.DocumentSectionBinding
import app.databinding.FragmentPreScreeningFormBinding
import app.di.ProfileSetupComponentImpl
import app.dialogs.ProgressDialog
import app.otp.FragmentClickListener
import handlers.DobClickListener
import listeners.Dob2ClickListener
import app.shifts.ui.ClickActionHandler
import app.shifts.ui.FilterClickListener
import app.dependents3.SubmitClickListener
import triggers.FormClickHandler

/**
 * Hosted by either ProfileSetupActivity or CredentialsActivity, which supply the view model
 * factory through their component.
 */
class PreScreeningFormFragment : BaseFragment<FragmentPreScreeningFormBinding>() {

    /**
     * Created lazily on first access with the lateinit factory, so it must not be read before
     * onAttach has assigned the factory; reading it earlier, or under any other host activity,
     * throws UninitializedPropertyAccessException.
     */
    val viewModel: ComplianceViewModel by viewModels { factory }
    /**
     * Navigation arguments; their credential seeds the form and is the fallback whenever the live
     * data holds no value.
     */
    private val args: CredentialFormFragmentArgs by navArgs()
    /**
     * Replaced with a new dialog on every onStart and dismissed in onStop, so it is only valid
     * while the fragment is started.
     */
    lateinit var loader: ProgressDialog

    /**
     * Registered in onViewCreated with SignatureActivityContract; it takes no input, and its
     * result goes to PreScreeningFileSelectedCallback.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Unit>

    /**
     * Assigned only in onAttach, and only for the two host activity types that branch matches.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Prefers the credential currently held in the view model and falls back to the navigation
     * argument while the live data is still null. updateFormState reads the status through this to
     * gate the save button.
     */
    fun getCredential(): Credential = viewModel.credentialLiveData.value ?: args.credential

    /**
     * Picks the view model factory from the host activity's component; both branches cast that
     * component to ProfileSetupComponentImpl before asking for the factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The when has no else branch, so under any other host the factory stays unset and the
        // first use of viewModel fails.
        when (activity) {
            is ProfileSetupActivity -> factory =
                ((activity as ProfileSetupActivity).profileSetupComponent as ProfileSetupComponentImpl).viewModelFactory()
            is CredentialsActivity -> factory =
                ((activity as CredentialsActivity).profileSetupComponent as ProfileSetupComponentImpl).viewModelFactory()
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh dialog per start keeps it bound to the current context rather than one from an
        // earlier start.
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // Dismissing on stop keeps the progress dialog from staying on screen after the fragment
        // stops being visible.
        loader.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPreScreeningFormBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentPreScreeningFormBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceBundle: Bundle?) {
        super.onViewCreated(view, savedInstanceBundle)
        // binding is nullable, so each apply block is skipped entirely when the view binding is
        // not available.
        binding?.apply {
            // Sets the flow before any listener or observer below can call into the view model.
            viewModel.currentFlow = ComplianceType.PRE_SCREENING_NOTICE
            // Row n gets string check_here_n, for rows 1 to 22; the row number is what the
            // listener wiring and updateFormState rely on, not the text.
            checkHere1cb.title.setText(R.string.check_here_1)
            checkHere2cb.title.setText(R.string.check_here_2)
            checkHere3cb.title.setText(R.string.check_here_3)
            checkHere4cb.title.setText(R.string.check_here_4)
            checkHere5cb.title.setText(R.string.check_here_5)
            checkHere6cb.title.setText(R.string.check_here_6)
            checkHere7cb.title.setText(R.string.check_here_7)
            checkHere8cb.title.setText(R.string.check_here_8)
            checkHere9cb.title.setText(R.string.check_here_9)
            checkHere10cb.title.setText(R.string.check_here_10)
            checkHere11cb.title.setText(R.string.check_here_11)
            checkHere12cb.title.setText(R.string.check_here_12)
            checkHere13cb.title.setText(R.string.check_here_13)
            checkHere14cb.title.setText(R.string.check_here_14)
            checkHere15cb.title.setText(R.string.check_here_15)
            checkHere16cb.title.setText(R.string.check_here_16)
            checkHere17cb.title.setText(R.string.check_here_17)
            checkHere18cb.title.setText(R.string.check_here_18)
            checkHere19cb.title.setText(R.string.check_here_19)
            checkHere20cb.title.setText(R.string.check_here_20)
            checkHere21cb.title.setText(R.string.check_here_21)
            checkHere22cb.title.setText(R.string.check_here_22)

            // Two upload sections get their titles here; their click handling is wired later by
            // setupUploadSection.
            uploadJobApplicantSignature.initUploadSection(R.string.upload_job_applicant_signature)
            uploadSignature.initUploadSection(R.string.upload_signature)

            // Inside with, setup() is resolved against the credential as receiver. The credential
            // is then published to credentialLiveData, and LiveData delivers that latest value to
            // the PreScreeningCredentialBinder observer once it is registered and active.
            with(args.credential) {
                setup()
                viewModel.credentialLiveData.value = this
            }
        }

        binding?.apply {
            // Registration runs on every view creation, so each new view gets a new launcher
            // instance stored in the lateinit field.
            resultLauncher =
                registerForActivityResult(SignatureActivityContract(), PreScreeningFileSelectedCallback(this@PreScreeningFormFragment))
        }

        binding?.apply {
            // Each text field gets a distinct watcher instance; the name, SSN and date-of-birth
            // watchers also receive the binding, while the others receive only the fragment.
            nameTi.addTextWatcher(PreScreeningTextBinder(this, this@PreScreeningFormFragment))
            ssnTi.addTextWatcher(PreScreeningTextUpdater(this, this@PreScreeningFormFragment))
            addressTi.addTextWatcher(PreScreeningRefreshLambda(this@PreScreeningFormFragment))
            cityTi.addTextWatcher(PreScreeningTextCallback(this@PreScreeningFormFragment))
            stateTi.addTextWatcher(PreScreeningTextChangeCallback(this@PreScreeningFormFragment))
            zipCodeTi.addTextWatcher(PreScreeningTextEditCallback(this@PreScreeningFormFragment))

            countryTi.addTextWatcher(PreScreeningRefreshAction(this@PreScreeningFormFragment))
            // The phone number field has a watcher, and tapping the country code goes to a click
            // listener built with the fragment; updateCountryCode is the public entry point that
            // shows the chosen code and flag.
            phoneField.phone.addTextWatcher(PreScreeningTextRefresher(this@PreScreeningFormFragment))
            phoneField.countryCode.setOnClickListener(ActionClickListener(this@PreScreeningFormFragment, 3))

            // The date-of-birth field has both a text watcher and a click listener; the click
            // listener receives the binding so it can write into this form.
            dobTi.addTextWatcher(PreScreeningTextHandler(this, this@PreScreeningFormFragment))
            dobTi.setOnClickListener(DobClickListener(2, this@PreScreeningFormFragment, this))

            // The second date-of-birth field is wired the same way through its own watcher and
            // click listener classes.
            dob2Ti.addTextWatcher(PreScreeningTextCallback2(this@PreScreeningFormFragment))
            dob2Ti.setOnClickListener(Dob2ClickListener(2, this@PreScreeningFormFragment, this))

            // Rows 1 to 7 share one setup path, each tagged with its own ScreeningType. The save
            // button needs at least one of these seven checked.
            setupScreeningOption(
                checkHere1cb,
                this,
                ScreeningType.CONDITION_CERTIFICATE_SWA
            )

            setupScreeningOption(
                checkHere2cb,
                this,
                ScreeningType.RECEIVED_ASSISTANCE_TANF_SNAP
            )

            setupScreeningOption(
                checkHere3cb,
                this,
                ScreeningType.UNEMPLOYED_SIX_MONTHS
            )

            setupScreeningOption(
                checkHere4cb,
                this,
                ScreeningType.DISABILITY_LAST_YEAR
            )

            setupScreeningOption(
                checkHere5cb,
                this,
                ScreeningType.DISABILITY_UNEMPLOYED
            )

            setupScreeningOption(
                checkHere6cb,
                this,
                ScreeningType.PAYMENT_TANF
            )

            setupScreeningOption(
                checkHere7cb,
                this,
                ScreeningType.COMPENSATION_27_WEEK
            )

            // The job applicant signature section is tied to AttachmentType.JOB_APPLICANT_SIGN,
            // which its delete buttons later remove from completedDocs.
            setupUploadSection(
                uploadJobApplicantSignature,
                AttachmentType.JOB_APPLICANT_SIGN
            )

            // signatureDateTi is a required field for save, filled through its click listener and
            // tracked by its watcher.
            signatureDateTi.addTextWatcher(PreScreeningTextHandler2(this, this@PreScreeningFormFragment))
            signatureDateTi.setOnClickListener(ClickHandler(1, this@PreScreeningFormFragment, this))
            // From row 8 onward, every row gets its own dedicated check listener instead of
            // setupScreeningOption, followed by setupInfo so that tapping its title is handled
            // too.
            checkHere8cb.checkBox.setOnCheckedChangeListener(
                PreScreeningCheckedListener(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere8cb)

            // Rows 9 and 10 gate the first recipient block in updateFormState; their listeners
            // receive the binding along with the fragment.
            checkHere9cb.checkBox.setOnCheckedChangeListener(
                PreScreeningUncheckCListener(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere9cb)

            checkHere10cb.checkBox.setOnCheckedChangeListener(
                PreScreeningUncheckXListener(
                    this,
                    this@PreScreeningFormFragment
                )
            )

            setupInfo(checkHere10cb)
            // These three recipient fields are enabled, given mandatory hints and required for
            // save only while row 9 or row 10 is checked; otherwise updateFormState clears them.
            recipientNameTi.addTextWatcher(
                PreScreeningTextChangedHandler(
                    this@PreScreeningFormFragment
                )
            )
            recipientCityTi.addTextWatcher(
                PreScreeningTextUpdateHandler(
                    this@PreScreeningFormFragment
                )
            )
            recipientStateTi.addTextWatcher(
                PreScreeningTextHandler3(
                    this@PreScreeningFormFragment
                )
            )

            // Row 11 is the parent of rows 12 to 14. updateFormState enables those rows only while
            // row 11 is checked and unchecks them when it is cleared.
            checkHere11cb.checkBox.setOnCheckedChangeListener(
                PreScreeningCheckChangeListener(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere11cb)

            checkHere12cb.checkBox.setOnCheckedChangeListener(
                PreScreeningUncheckFgListener(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere12cb)

            checkHere13cb.checkBox.setOnCheckedChangeListener(
                PreScreeningCheckListener3(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere13cb)

            checkHere14cb.checkBox.setOnCheckedChangeListener(
                PreScreeningUncheckEfListener(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere14cb)
            // The second recipient block belongs to rows 12 to 14 and is cleared whenever row 11
            // is unchecked.
            recipientName2Ti.addTextWatcher(
                PreScreeningStringHandler(
                    this@PreScreeningFormFragment
                )
            )
            recipientCity2Ti.addTextWatcher(
                PreScreeningInputHandler(
                    this@PreScreeningFormFragment
                )
            )
            recipientState2Ti.addTextWatcher(
                PreScreeningValueHandler(
                    this@PreScreeningFormFragment
                )
            )

            // Row 16 controls compensationReceivedStateTi, which becomes mandatory for save while
            // row 16 is checked.
            checkHere15cb.checkBox.setOnCheckedChangeListener(
                PreScreeningSaveListener(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere15cb)

            checkHere16cb.checkBox.setOnCheckedChangeListener(
                PreScreeningSecondaryCheckListener(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere16cb)

            // The compensation state field is emptied by updateFormState whenever row 16 is
            // unchecked, so text typed into it does not survive clearing that row.
            compensationReceivedStateTi.addTextWatcher(
                PreScreeningFormCallback(
                    this@PreScreeningFormFragment
                )
            )
            checkHere17cb.checkBox.setOnCheckedChangeListener(
                PreScreeningToggleListener(
                    this, this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere17cb)

            checkHere18cb.checkBox.setOnCheckedChangeListener(
                PreScreeningCheckListener(
                    this, this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere18cb)

            // Row 19 is the parent of rows 20 and 21 and of the conviction and release dates
            // below.
            checkHere19cb.checkBox.setOnCheckedChangeListener(
                PreScreeningToggleListener2(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere19cb)

            // The conviction and release dates are required for save only while row 19 is checked,
            // and updateFormState clears them when it is not.
            convictionDateTi.addTextWatcher(
                PreScreeningInputLambda(
                    this@PreScreeningFormFragment
                )
            )
            convictionDateTi.setOnClickListener(
                SubmitClickListener(
                    1,
                    this,
                    this@PreScreeningFormFragment
                )
            )

            releaseDateTi.addTextWatcher(
                PreScreeningTextLambda(
                    this@PreScreeningFormFragment
                )
            )
            releaseDateTi.setOnClickListener(
                FormClickHandler(
                    2, this@PreScreeningFormFragment,
                    this
                )
            )

            checkHere20cb.checkBox.setOnCheckedChangeListener(
                PreScreeningOtherCheckListener(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere20cb)

            checkHere21cb.checkBox.setOnCheckedChangeListener(
                PreScreeningCheckListener2(
                    this,
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere21cb)

            // Row 22 gets a listener and title handler, but updateFormState neither gates it nor
            // requires it for save.
            checkHere22cb.checkBox.setOnCheckedChangeListener(
                PreScreeningToggleListener3(
                    this@PreScreeningFormFragment
                )
            )
            setupInfo(checkHere22cb)

            // The acknowledgement signature section uses
            // AttachmentType.PRESCREENING_ACKNOWLEDGEMENT_SIGN, so its deletions remove only that
            // type from completedDocs.
            setupUploadSection(
                uploadSignature,
                AttachmentType.PRESCREENING_ACKNOWLEDGEMENT_SIGN
            )

            // Clicks go to FragmentClickListener; whether the button can be clicked at all is
            // decided by updateFormState.
            saveBtn.setOnClickListener(FragmentClickListener(this@PreScreeningFormFragment, 1))

        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not duplicated when a new view is created.
        binding?.apply {
            viewModel.uploadStatus.observe(viewLifecycleOwner, Observer(PreScreeningLoadingStateHandler(this, this@PreScreeningFormFragment)))
            // This observer receives the credential set during setup above as soon as the view
            // lifecycle becomes active.
            viewModel.credentialLiveData.observe(viewLifecycleOwner, Observer(PreScreeningCredentialBinder(this@PreScreeningFormFragment)))
            viewModel.mutableProgress.observe(viewLifecycleOwner, Observer(PreScreeningSuccessDialogLambda(this@PreScreeningFormFragment)))
            viewModel.mutableErrors.observe(viewLifecycleOwner, Observer(SessionErrorHandler(this@PreScreeningFormFragment)))
            viewModel.docState.observe(viewLifecycleOwner, Observer(PreScreeningUploadStateRenderer(this, this@PreScreeningFormFragment)))
        }

        // Runs one pass before any listener fires, so hints, enabled rows and the save button
        // match the checkbox state on the first frame.
        updateFormState()
    }

    /**
     * Finds the country whose phoneCode equals the code with every leading plus sign removed, so
     * "+44" and "44" both match a phoneCode of "44". On a match, the flag is loaded with Glide and
     * the label shows "+44"; with no match, nothing changes. The country list is loaded again on
     * every call.
     */
    fun updateCountryCode(code: String) {
        binding?.apply {
            val countries = loadCountries(requireContext())
            countries.firstOrNull { it.phoneCode == code.trimStart('+') }?.let { country ->
                phoneField.apply {
                    Glide.with(flag).load(country.flagUrl).into(flag)
                    phoneCode.text = "+%s".format(country.phoneCode)
                }
            }
        }
    }

    /**
     * Recomputes all dependent UI state from the current checkboxes and texts, and is also called
     * again after upload deletions. Disabled sections have their text cleared, so unchecking a
     * parent row discards what was typed under it.
     */
    fun updateFormState() {
        binding?.apply {
            val compensationStateEnabled: Boolean
            // Row 16 gates the compensation state field: when checked, the hint becomes the
            // mandatory form and the field is enabled; otherwise the field is emptied and
            // disabled.
            if (checkHere16cb.checkBox.isChecked) {
                compensationReceivedStateTi.setHint(R.string.state_district_mandatory)
                compensationStateEnabled = true
            } else {
                compensationReceivedStateTi.setHint(R.string.state_district)
                compensationReceivedStateTi.text?.clear()
                compensationStateEnabled = false
            }
            compensationReceivedStateTil.isEnabled = compensationStateEnabled

            // The first recipient block is enabled when either row 9 or row 10 is checked; the
            // else branch covers both being checked, but save is still refused in that case
            // further down.
            if (!checkHere9cb.checkBox.isChecked && !checkHere10cb.checkBox.isChecked) {
                recipientNameTi.setHint(R.string.primary_recipient)
                recipientCityTil.setHint(R.string.city)
                recipientStateTil.setHint(R.string.state_district)
                recipientNameTil.isEnabled = false
                recipientCityTil.isEnabled = false
                recipientStateTil.isEnabled = false
                recipientNameTi.text?.clear()
                recipientCityTi.text?.clear()
                recipientStateTi.text?.clear()
            } else {
                recipientNameTil.isEnabled = true
                recipientCityTil.isEnabled = true
                recipientStateTil.isEnabled = true
                recipientNameTi.setHint(R.string.primary_recipient_mandatory)
                recipientCityTil.setHint(R.string.city_mandatory)
                recipientStateTil.setHint(R.string.state_district_mandatory)
            }

            // Rows 12 to 14 are enabled only under row 11. The second recipient block is switched
            // on once any of them is checked; nothing in this branch switches it off again, which
            // happens only when row 11 is cleared.
            if (checkHere11cb.checkBox.isChecked) {
                setCheckBoxState(checkHere12cb, true)
                setCheckBoxState(checkHere13cb, true)
                setCheckBoxState(checkHere14cb, true)
                if (checkHere12cb.checkBox.isChecked || checkHere13cb.checkBox.isChecked || checkHere14cb.checkBox.isChecked) {
                    recipientName2Til.isEnabled = true
                    recipientCity2Til.isEnabled = true
                    recipientState2Til.isEnabled = true
                    recipientName2Ti.setHint(R.string.primary_recipient_mandatory)
                    recipientCity2Ti.setHint(R.string.city_mandatory)
                    recipientState2Ti.setHint(R.string.state_district_mandatory)
                }
            } else {
                recipientName2Ti.setHint(R.string.primary_recipient)
                recipientCity2Ti.setHint(R.string.city)
                recipientState2Ti.setHint(R.string.state_district)
                recipientName2Til.isEnabled = false
                recipientCity2Til.isEnabled = false
                recipientState2Til.isEnabled = false
                setCheckBoxState(checkHere12cb, false)
                setCheckBoxState(checkHere13cb, false)
                setCheckBoxState(checkHere14cb, false)
                recipientName2Ti.text?.clear()
                recipientCity2Ti.text?.clear()
                recipientState2Ti.text?.clear()
            }


            // Row 19 enables the two date fields with mandatory hints and unlocks rows 20 and 21;
            // clearing it disables and unchecks those rows and empties both dates.
            if (checkHere19cb.checkBox.isChecked) {
                convictionDateTi.setHint(R.string.date_of_conviction_mandatory)
                releaseDateTi.setHint(R.string.date_of_release_mandatory)
                convictionDateTil.isEnabled = true
                releaseDateTil.isEnabled = true
                setCheckBoxState(checkHere20cb, true)
                setCheckBoxState(checkHere21cb, true)
            } else {
                convictionDateTi.setHint(R.string.date_of_conviction)
                releaseDateTi.setHint(R.string.date_of_release)
                convictionDateTil.isEnabled = false
                releaseDateTil.isEnabled = false
                setCheckBoxState(checkHere20cb, false)
                setCheckBoxState(checkHere21cb, false)
                convictionDateTi.text?.clear()
                releaseDateTi.text?.clear()
                setCheckBoxState(checkHere20cb, false)
                setCheckBoxState(checkHere21cb, false)
            }

            // The run block returns false at the first unmet condition and true only if every
            // check passes. For example, a credential with status "APPROVED" disables save even
            // when every field is filled, because only "UNAVAILABLE" or "REJECTED" get past the
            // first test.
            saveBtn.isEnabled = run {
                if (!(getCredential().status == "UNAVAILABLE" || getCredential().status == "REJECTED")) {
                    return@run false
                }

                // The core personal fields, from name through date of birth, must all be
                // non-empty; null text counts as empty.
                if (nameTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (ssnTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (addressTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (cityTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (stateTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (zipCodeTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (countryTi.text.isNullOrEmpty()) {
                    return@run false
                }

                if (phoneField.phone.text.isNullOrEmpty()) {
                    return@run false
                }

                if (dobTi.text.isNullOrEmpty()) {
                    return@run false
                }

                // At least one of screening rows 1 to 7 must be checked.
                if (!(checkHere1cb.checkBox.isChecked || checkHere2cb.checkBox.isChecked || checkHere3cb.checkBox.isChecked || checkHere4cb.checkBox.isChecked || checkHere5cb.checkBox.isChecked
                            || checkHere6cb.checkBox.isChecked || checkHere7cb.checkBox.isChecked)
                ) {
                    return@run false
                }

                // The signature requirement is decided entirely by the view model, asked here with
                // a null argument.
                if (!viewModel.isRequiredSigned(null)) {
                    return@run false
                }

                if (signatureDateTi.text.isNullOrEmpty()) {
                    return@run false
                }

                // The second identity block, name2, ssn2 and dob2, is always required, whatever
                // the rows above are set to.
                if (name2Ti.text.isNullOrEmpty()) {
                    return@run false
                }

                if (ssn2Ti.text.isNullOrEmpty()) {
                    return@run false
                }

                if (dob2Ti.text.isNullOrEmpty()) {
                    return@run false
                }

                // Rows 9 and 10 are mutually exclusive for save: both checked disables it, and
                // exactly one checked makes all three recipient fields required.
                if (checkHere9cb.checkBox.isChecked && checkHere10cb.checkBox.isChecked) {
                    return@run false
                } else if (checkHere9cb.checkBox.isChecked || checkHere10cb.checkBox.isChecked) {
                    if (recipientNameTi.text.isNullOrEmpty()) {
                        return@run false
                    }

                    if (recipientCityTi.text.isNullOrEmpty()) {
                        return@run false
                    }

                    if (recipientStateTi.text.isNullOrEmpty()) {
                        return@run false
                    }
                }

                // With row 11 checked, at least one of rows 12 to 14 must be checked, and then the
                // three second recipient fields must all be filled.
                if (checkHere11cb.checkBox.isChecked) {
                    if (!(checkHere12cb.checkBox.isChecked || checkHere13cb.checkBox.isChecked || checkHere14cb.checkBox.isChecked)) {
                        return@run false
                    }

                    if (checkHere12cb.checkBox.isChecked || checkHere13cb.checkBox.isChecked || checkHere14cb.checkBox.isChecked) {
                        if (recipientName2Ti.text.isNullOrEmpty()) {
                            return@run false
                        }

                        if (recipientCity2Ti.text.isNullOrEmpty()) {
                            return@run false
                        }

                        if (recipientState2Ti.text.isNullOrEmpty()) {
                            return@run false
                        }
                    }
                }

                // The compensation state is required only while row 16 is checked.
                if (checkHere16cb.checkBox.isChecked) {
                    if (compensationReceivedStateTi.text.isNullOrEmpty()) {
                        return@run false
                    }
                }

                // With row 19 checked, row 20 or row 21 must be checked and both the conviction
                // and release dates must be filled.
                if (checkHere19cb.checkBox.isChecked) {
                    if (!(checkHere20cb.checkBox.isChecked || checkHere21cb.checkBox.isChecked)) {
                        return@run false
                    }

                    if (convictionDateTi.text.isNullOrEmpty()) {
                        return@run false
                    }

                    if (releaseDateTi.text.isNullOrEmpty()) {
                        return@run false
                    }
                }

                // date3Ti is required unconditionally, as the last check before save is allowed.
                if (date3Ti.text.isNullOrEmpty()) {
                    return@run false
                }

                return@run true
            }
        }
    }

    /**
     * When disabling, the row is unchecked before it is disabled, so a disabled row never stays
     * checked. Enabling leaves the checked state as it was, and the title is enabled or disabled
     * together with the box.
     */
    private fun setCheckBoxState(row: CheckBoxItemBinding, enabled: Boolean) {
        row.checkBox.apply {
            if (!enabled) isChecked = false
            isEnabled = enabled
        }
        row.title.isEnabled = enabled
    }

    /**
     * Shared wiring for screening rows 1 to 7: the check listener gets the row's ScreeningType,
     * the form binding and this fragment, and the title tap is wired through setupInfo.
     */
    private fun setupScreeningOption(
        row: CheckBoxItemBinding,
        formBinding: FragmentPreScreeningFormBinding,
        type: ScreeningType
    ) {
        row.checkBox.setOnCheckedChangeListener(PreScreeningCheckedListener2(type, formBinding, this))
        setupInfo(row)
    }

    /**
     * Title taps go to ClickActionHandler with the row itself, so each row's handler works on its
     * own views.
     */
    private fun setupInfo(row: CheckBoxItemBinding) {
        row.title.setOnClickListener(ClickActionHandler(row, 1))
    }

    /**
     * The upload area and retry button go to listeners carrying the attachment type. Both delete
     * buttons first run their section handler, then drop the type from completedDocs, then call
     * updateFormState so the save button is re-evaluated without that document.
     */
    private fun setupUploadSection(section: DocumentSectionBinding, attachmentType: AttachmentType) {
        section.upload.apply {
            uploadLayout.setOnClickListener(
                SwitchableClickListener(this@PreScreeningFormFragment, attachmentType, 1)
            )
            retryBtn.setOnClickListener(
                FilterClickListener(1, this@PreScreeningFormFragment, attachmentType)
            )
            deleteUploadedDocBtn.setOnClickListener {
                // This is app.benefits.eligible.ActionClickListener, a different class from the
                // imported app.ui.callbacks.ActionClickListener, so it is written with its full
                // name.
                app.benefits.eligible.ActionClickListener(section, 2).onClick(it)
                viewModel.completedDocs.remove(attachmentType)
                updateFormState()
            }
            deleteThumbnailBtn.setOnClickListener {
                NavigationClickListener(section, 1).onClick(it)
                viewModel.completedDocs.remove(attachmentType)
                updateFormState()
            }

        }
    }

    /**
     * Hides the thumbnail, uploading and uploaded groups and every action button, leaving only the
     * scan-and-upload group visible; this matches the end state of handleUploadClick.
     */
    fun resetUploadOptions(section: DocumentSectionBinding) {
        section.apply {
            upload.thumbnailGrp.isVisible = false
            upload.docUploadingGrp.isVisible = false
            upload.docUploadedGrp.isVisible = false
            upload.deleteUploadedDocBtn.isVisible = false
            upload.retryBtn.isVisible = false
            upload.scanAndUploadGrp.isVisible = true
            upload.deleteThumbnailBtn.isVisible = false
            upload.deleteUploadedDocBtn.isVisible = false
        }
    }

    /**
     * Swaps the form container for the Compose error view and renders ErrorScreen with the given
     * header and call-to-action text; the ApiError is handed to ErrorCallback5.
     */
    fun showErrorDialog(
        apiError: ApiError,
        ctaText: String,
        headerText: String
    ) {
        binding?.apply {
            errorComposeView.isVisible = true
            constraint.isVisible = false
            errorComposeView.setContent {
                ErrorScreen(headerText, ctaText, ErrorCallback5(apiError))
            }
        }
    }


    /**
     * The two flags passed to createDatePicker are always opposite: restrictToFuture true passes
     * (null, true, false), and false passes (null, false, true). The picked value reaches callback
     * through DateSelectionHandler only on the positive button.
     */
    fun showDatePicker(
        callback: (String) -> Unit,
        restrictToFuture: Boolean
    ) {
        val picker = createDatePicker(null, restrictToFuture, !restrictToFuture)
        picker.addOnPositiveButtonClickListener(DateSelectionHandler(callback))
        // Shown on childFragmentManager, so the picker is managed by this fragment rather than by
        // the activity.
        picker.show(childFragmentManager, null)
    }

    companion object {
        /** Delete on an uploaded signature or its thumbnail: the section goes back to scan-and-upload. */
        fun handleUploadClick(section: DocumentSectionBinding) = with(section.upload) {
            thumbnailGrp.isVisible = false
            docUploadingGrp.isVisible = false
            docUploadedGrp.isVisible = false
            retryBtn.isVisible = false
            deleteThumbnailBtn.isVisible = false
            deleteUploadedDocBtn.isVisible = false
            scanAndUploadGrp.isVisible = true
        }

        /**
         * Alias that gives the same visibility result as handleUploadClick for the given section.
         */
        fun hideUploadGroups(section: DocumentSectionBinding) = handleUploadClick(section)
    }
}
