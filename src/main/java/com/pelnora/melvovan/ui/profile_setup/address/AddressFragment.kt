/*
 * Collects a postal address in a form, either during first-time profile setup or when editing an
 * existing profile, and hands it to an activity-scoped ProfileViewModel for saving. The onboarding
 * navigation argument decides three things: which host activity supplies the view-model factory,
 * how the submit button and step indicator look, and what follows a save (moving on to the
 * credentials graph, or a success dialog). The fields are filled by a single observer of
 * viewModel.address. That value is seeded from the navigation arguments, replaced by a location
 * picker result, or kept in the view model across recreation. Submitting passes the trimmed street
 * lines to saveAddress. The view model answers through savingAddress, addressSaved and
 * navigationEvent, and errors from navigationEvent either replace the form with an inline error
 * screen or open a dialog through the host activity.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CompleteAddress
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.databinding.AddressBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.address.ui.AddressFragmentArgs
import app.network.error.navigateToAction
import kotlinx.coroutines.Dispatchers
import app.profile.ProfileViewModel

/**
 * Needs a host activity that matches the flow: a ProfileSetupActivity when args.onboarding is
 * true, a PersonalDetailsActivity otherwise, and a BaseActivity once an error dialog path runs.
 * Any other host makes the casts in onAttach or in the error observer throw a ClassCastException.
 */
class AddressFragment : BaseFragment<AddressBinding>() {
    /**
     * Assigned in onAttach and read only through the lazy viewModel delegate. Touching viewModel
     * before the fragment is attached throws because this lateinit is still unset.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so address, savingAddress and the other live data outlive this
     * fragment's recreation. They are shared with other fragments of that activity that request
     * ProfileViewModel.
     */
    val viewModel by activityViewModels<ProfileViewModel> { factory }

    /**
     * Read in onAttach, which runs before onCreate, so the fragment must always be started with
     * these navigation arguments.
     */
    private val args by navArgs<AddressFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is picked by flow, and the factory has to exist before onCreate first
        // reads viewModel.
        if (args.onboarding) {
            factory =
                (activity as ProfileSetupActivity).profileSetupComponent.createFactory()
        } else {
            factory = (activity as PersonalDetailsActivity).personalDetailsComponent.createFactory()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the form only on a fresh start of the edit flow. After recreation the view model
        // already holds the address, possibly edited or picked since, and re-seeding would
        // overwrite it with the argument. Onboarding takes no starting address from the arguments.
        if (!args.onboarding && savedInstanceState == null) {
            viewModel.address.value = args.address
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Child 1 stays visible until an address exists. The address observer switches to
            // child 0 once viewModel.address is non-null, and nothing here switches back.
            viewFlipper.displayedChild = 1
            // The edit flow hides the step group and relabels the submit button with the save
            // string. The onboarding flow keeps the layout's defaults.
            if (args.onboarding.not()) {
                stepGrp.visibility = View.GONE
                nextBtn.text = getString(R.string.save)
            }
            // Each edit of the first street line re-runs updateSubmitState and clears any error
            // left by the submit check or the focus listener.
            streetLine1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                    streetLine1Layout.isErrorEnabled = false
                }
            })
            streetLine1.onFocusChangeListener = StreetLineFocusListener()
            addAddressBtn.setOnClickListener {
                // The picker result arrives in locationLauncher, which writes viewModel.address
                // and so refills every field through the observer below.
                locationLauncher.launch(Unit)
            }
            nextBtn.setOnClickListener {
                // Trimmed before the check, so whitespace-only input is rejected here even if
                // updateSubmitState, which does not trim, enabled the button. For "   " the
                // required error appears and the stepper drops to 50.
                val streetLine1 = binding?.streetLine1?.text?.trim() ?: ""
                if (streetLine1.isNullOrEmpty()) {
                    streetLine1Layout.error = getString(R.string.address_required)
                    stepper.progress = 50
                } else {
                    // Only the two street lines are read from the fields here. City, state, zip
                    // code and country are not passed by this call.
                    viewModel.saveAddress(streetLine1.toString(), streetLine2.text?.trim().toString())
                }
            }
        }

        // Runs for every new value: the seeded one, the one kept after recreation and the one
        // written by locationLauncher. A null address leaves the form as it is.
        viewModel.address.observe(viewLifecycleOwner) { address ->
            binding?.apply {
                address?.let {
                    viewFlipper.displayedChild = 0
                    // setText on streetLine1 also fires its TextWatcher, which runs
                    // updateSubmitState before the remaining fields are filled.
                    streetLine1.setText(it.streetLine1)
                    streetLine2.setText(it.streetLine2)
                    city.setText(it.city)
                    state.setText(it.state)
                    zipCode.setText(it.zipCode)
                    country.setText(it.country)
                    // Once any address is present, the pick button is relabelled to the edit
                    // string.
                    addAddressBtn.text = getString(R.string.edit_address)
                    updateSubmitState()
                    // Set after updateSubmitState, so this 100 replaces the 50 that call chooses
                    // when state, zip code or country is empty.
                    stepper.progress = 100
                    // Re-enables both street line layouts each time an address arrives.
                    streetLine1Layout.isEnabled = true
                    streetLine2Layout.isEnabled = true
                }
            }
        }
        viewModel.addressSaved.observe(viewLifecycleOwner) {
            // Onboarding moves on to the credentials graph. The edit flow stays on this screen and
            // only shows a success dialog built from string and drawable resources.
            if (args.onboarding) navigateToAction(
                R.id.action_addressFragment_to_credentials_nav,
                findNavController()
            )
            else ErrorDialog(
                requireContext(),
                title = R.string.success_exclamation,
                msg = R.string.address_updated_msg,
                positive = R.string.close,
                positiveIcon = R.drawable.ic_success
            ).show()
        }

        viewModel.savingAddress.observe(viewLifecycleOwner) { loading ->
            binding?.apply {
                // A new save hides the inline error screen left by showErrorContent and brings the
                // form back, so a retry never shows both at once.
                if (loading) {
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.visibility = View.GONE
                        detailsLayout.visibility = View.VISIBLE
                    }
                }
                // buttonFlipper shows child 1 while a save is running and child 0 otherwise,
                // including after a failure.
                buttonFlipper.displayedChild = if (loading) 1 else 0
            }
        }
        // Errors shown with showDialog go through the activity; the rest replace the form with an error screen
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // Branches first on the error type. NotFoundError, NetworkError and
            // UnprocessableEntityError each pick a text for the inline screen, and with showDialog
            // set they are dispatched again by type inside.
            when (it) {
                is NotFoundError -> {
                    // Inline case: the body is the error's own localizedMessage and the details
                    // are the formatted status code.
                    if (!it.showDialog) showErrorContent(
                        it,
                        it.localizedMessage,
                        getString(R.string.status_code, it.code)
                    )
                    else {
                        // Reached only when showDialog is true. The nested when checks
                        // SessionExpiredError first, before the three concrete error types.
                        val baseActivity = activity as BaseActivity
                        when (it) {
                            is SessionExpiredError -> {
                                // The session is cleared on the IO dispatcher in the activity's
                                // scope and is not awaited, so the dialog below can appear while
                                // clearing is still running.
                                baseActivity.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) {
                                    baseActivity.clearSession()
                                }
                                // Not cancelable, so the dialog can only be left through the login
                                // button, whose OnboardingRedirect receives the activity.
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    msg = R.string.session_expire_msg,
                                    positive = R.string.login,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (!it.showDialog) {
                                    // Hands the error to the activity with the generic
                                    // something-went-wrong text and the status code.
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }

                            is NetworkError -> {
                                if (!it.showDialog) {
                                    // Goes to the activity with the internet error text in place
                                    // of the error's own message.
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }

                            is NotFoundError -> {
                                // In the dialog case, the message comes from a new NotFoundError
                                // carrying the try-again string, not from the received error.
                                if (!it.showDialog) baseActivity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    baseActivity.getString(R.string.status_code, it.code)
                                )
                                else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                            else -> ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = it.localizedMessage
                            ).show()
                        }
                    }
                }

                is NetworkError -> {
                    // The inline screen for a network failure shows the internet error string as
                    // its body rather than the error's message.
                    if (!it.showDialog) showErrorContent(
                        it,
                        getString(R.string.internet_error),
                        getString(R.string.status_code, it.code)
                    )
                    else {
                        // Same dialog dispatch as the NotFoundError branch above, reached when a
                        // NetworkError arrives with showDialog set.
                        val baseActivity = activity as BaseActivity
                        when (it) {
                            is SessionExpiredError -> {
                                // Same non-awaited session clearing as in the first branch,
                                // followed at once by the login dialog.
                                baseActivity.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) {
                                    baseActivity.clearSession()
                                }
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    msg = R.string.session_expire_msg,
                                    positive = R.string.login,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (!it.showDialog) {
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }

                            is NetworkError -> {
                                if (!it.showDialog) {
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }

                            is NotFoundError -> {
                                // Uses the error's own localizedMessage for onFailure, but the
                                // try-again string for the dialog.
                                if (!it.showDialog) baseActivity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    baseActivity.getString(R.string.status_code, it.code)
                                )
                                else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                            else -> ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = it.localizedMessage
                            ).show()
                        }
                    }
                }

                is UnprocessableEntityError -> {
                    // An unprocessable response shows the generic something-went-wrong text inline
                    // together with the status code.
                    if (!it.showDialog) showErrorContent(
                        it,
                        getString(R.string.something_went_wrong),
                        getString(R.string.status_code, it.code)
                    )
                    else {
                        // Same dialog dispatch as the two branches above.
                        val baseActivity = activity as BaseActivity
                        when (it) {
                            is SessionExpiredError -> {
                                baseActivity.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) {
                                    baseActivity.clearSession()
                                }
                                ErrorDialog(
                                    baseActivity,
                                    title = R.string.session_expire,
                                    msg = R.string.session_expire_msg,
                                    positive = R.string.login,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }

                            is UnprocessableEntityError -> {
                                if (!it.showDialog) {
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    ).localizedMessage
                                ).show()
                            }

                            is NetworkError -> {
                                // The dialog message here comes from a new NetworkError built from
                                // the internet error string.
                                if (!it.showDialog) {
                                    baseActivity.onFailure(
                                        it,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, it.code)
                                    )
                                } else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    ).localizedMessage
                                ).show()
                            }

                            is NotFoundError -> {
                                if (!it.showDialog) baseActivity.onFailure(
                                    it,
                                    it.localizedMessage,
                                    baseActivity.getString(R.string.status_code, it.code)
                                )
                                else ErrorDialog(
                                    requireContext(),
                                    title = R.string.error,
                                    positive = R.string.close,
                                    positiveIcon = R.drawable.ic_red_cross,
                                    positiveClick = NoOpLocationListener(),
                                    message = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    ).localizedMessage
                                ).show()
                            }

                            else -> ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = it.localizedMessage
                            ).show()
                        }
                    }
                }

                else -> {
                    // Every error type not matched above lands here, whatever its showDialog
                    // value. A SessionExpiredError clears the session and prompts a login, and any
                    // other type falls to the last dialog, which shows its own localizedMessage.
                    val baseActivity = activity as BaseActivity
                    when (it) {
                        is SessionExpiredError -> {
                            // Runs in the activity's lifecycleScope, not this fragment's, so the
                            // clearing is tied to the activity.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) { baseActivity.clearSession() }
                            // Built on the activity, not on requireContext(), like the other
                            // session-expired dialogs.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                msg = R.string.session_expire_msg,
                                positive = R.string.login,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }

                        is UnprocessableEntityError -> {
                            if (!it.showDialog) {
                                baseActivity.onFailure(
                                    it,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, it.code)
                                )
                            } else ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = UnprocessableEntityError(
                                    baseActivity.getString(R.string.something_went_wrong)
                                ).localizedMessage
                            ).show()
                        }

                        is NetworkError -> {
                            if (!it.showDialog) {
                                baseActivity.onFailure(
                                    it,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, it.code)
                                )
                            } else ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = NetworkError(
                                    baseActivity.getString(R.string.internet_error)
                                ).localizedMessage
                            ).show()
                        }

                        is NotFoundError -> {
                            if (!it.showDialog) baseActivity.onFailure(
                                it,
                                it.localizedMessage,
                                baseActivity.getString(R.string.status_code, it.code)
                            )
                            else ErrorDialog(
                                requireContext(),
                                title = R.string.error,
                                positive = R.string.close,
                                positiveIcon = R.drawable.ic_red_cross,
                                positiveClick = NoOpLocationListener(),
                                message = NotFoundError(
                                    baseActivity.getString(R.string.try_again_error)
                                ).localizedMessage
                            ).show()
                        }

                        else -> ErrorDialog(
                            requireContext(),
                            title = R.string.error,
                            positive = R.string.close,
                            positiveIcon = R.drawable.ic_red_cross,
                            positiveClick = NoOpLocationListener(),
                            message = it.localizedMessage
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, which meets the rule that
     * registerForActivityResult is called before the fragment is created. A null result changes
     * nothing.
     */
    val locationLauncher =
        (registerForActivityResult(LocationActivity.LocationResultContract()) { address ->
            address?.let {
                // Replaces the whole address, coordinates included. Street-line text typed before
                // picking is overwritten when the observer refills the fields.
                viewModel.address.value = CompleteAddress(
                    streetLine1 = it.thoroughfare,
                    streetLine2 = it.subLocality,
                    city = it.locality,
                    state = it.adminArea,
                    zipCode = it.postalCode,
                    country = it.countryName,
                    latitude = it.latitude,
                    longitude = it.longitude,
                )
            }
        })

    /**
     * Switches between the required-address error and a helper hint as the first street line gains
     * or loses focus. The text is trimmed first, so spaces alone count as empty.
     */
    inner class StreetLineFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            binding?.apply {
                val address = streetLine1.text?.trim() ?: ""
                // A non-empty field that gains focus matches no branch and keeps its current error
                // and helper text.
                when {
                    address.isEmpty() && hasFocus.not() -> {
                        // Leaving the field empty shows the same required error that the submit
                        // check uses.
                        streetLine1Layout.error = getString(R.string.address_required)
                    }

                    address.isNotEmpty() && hasFocus.not() -> {
                        streetLine1Layout.helperText = ""
                        // Leaving the field with text clears both the error and the helper line.
                        streetLine1Layout.error = null
                    }

                    address.isEmpty() && hasFocus -> {
                        streetLine1Layout.error = null
                        // Entering an empty field swaps any error for the helper hint.
                        streetLine1Layout.helperText = getString(R.string.street_line_1_helper)
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddressBinding {
        // attachToParent is false because the fragment adds the returned root view to its
        // container itself.
        return AddressBinding.inflate(inflater, container, false)
    }

    private fun updateSubmitState() {
        binding?.apply {
            val streetLine1Text = streetLine1.text
            val stateText = state.text
            val zipCodeText = zipCode.text
            val countryText = country.text
            val isValid =
                !streetLine1Text.isNullOrEmpty() && !stateText.isNullOrEmpty() && !zipCodeText.isNullOrEmpty() && !countryText.isNullOrEmpty()
            // The button state is the only guard before the click handler, and that handler checks
            // just the trimmed first street line.
            nextBtn.isEnabled = isValid
            if (isValid) stepper.progress = 100
            else stepper.progress = 50
        }
    }

    /**
     * Covers the form with a Compose ErrorScreen, which the savingAddress observer removes when
     * the next save starts. ErrorScreen receives details before body, the reverse of this method's
     * parameter order.
     */
    fun showErrorContent(error: ApiError, body: String?, details: String?) {
        binding?.apply {
            errorComposeView.apply {
                visibility = View.VISIBLE
                // The form is hidden rather than removed, so the text already entered is still
                // there when the form is shown again.
                detailsLayout.visibility = View.GONE
                setContent {
                    // The screen's click is forwarded to the error's own onClick.
                    ErrorScreen(details, body) { error.onClick() }
                }
            }
        }
    }
}
