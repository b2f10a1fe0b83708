/*
 * Shows an address form that runs in one of two modes, chosen by the isOpenForKyc navigation
 * argument. With the flag set, addresses go through the activity-shared KycViewModel; without it,
 * they go through a fragment-scoped AddressViewModel built from the factory set in onAttach.
 * onAttach must therefore run before anything touches debitCardKycViewModel. onViewCreated then
 * wires the field listeners, registers the observers for the chosen mode, sets the Next button
 * state and starts loading the saved address. Addresses picked in LocationActivity are written
 * into the LiveData that the same mode observes, and API errors swap the form for a Compose error
 * screen.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2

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
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.banking.AddressViewModel
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.CallbackInvoker
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity
import app.databinding.KycLayoutBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.feature.KycViewModel
import app.forms.AddressSelectedLambda
import app.forms.ErrorClearingWatcher
import app.forms.FocusValidationListener
import app.forms.Kyc2FragmentArgs
import app.forms.Kyc2FragmentErrorHandler
import app.forms.KycAddressHandler
import app.forms.KycResultHandler
import app.forms.KycSuccessHandler
import app.forms.OpenKyc3Lambda
import app.forms.SubmitClickListener
import app.forms.ViewStateHandler
import app.forms.ViewStateLambda
import app.handlers.NavigationClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class Kyc2Fragment : BaseFragment<KycLayoutBinding>() {

    /**
     * Despite the name, this holds the navigation arguments, not a view model; its isOpenForKyc
     * flag selects the mode everywhere below.
     */
    val openAccountViewModel by navArgs<Kyc2FragmentArgs>()
    /**
     * Assigned only in onAttach; reading it earlier throws UninitializedPropertyAccessException,
     * which would also happen on first access to debitCardKycViewModel.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    val melvovanKycViewModel: KycViewModel by activityViewModels()

    /**
     * Created lazily on first access, scoped to this fragment, using factory as it stands at that
     * moment.
     */
    val debitCardKycViewModel: AddressViewModel by viewModels { factory }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. A null result skips everything; otherwise
     * the same address fields are copied into whichever LiveData the current mode observes.
     */
    val locationLauncher = registerForActivityResult(LocationActivity.LocationResultContract()) { completeAddress ->
        completeAddress?.run {
            if (openAccountViewModel.isOpenForKyc){
                // Setting value directly is allowed here because activity result callbacks arrive
                // on the main thread.
                melvovanKycViewModel.completeAddress.value =
                    CompleteAddress(
                        thoroughfare,
                        subLocality,
                        locality,
                        adminArea,
                        postalCode,
                        countryName,
                        latitude,
                        longitude
                    )
            }else{
                debitCardKycViewModel.addressEvent.value =
                    CompleteAddress(
                        thoroughfare,
                        subLocality,
                        locality,
                        adminArea,
                        postalCode,
                        countryName,
                        latitude,
                        longitude
                    )
            }
        }
    }

    /**
     * Binds views by hand: each required id is looked up in turn, and the first one not found ends
     * the lookup. Layouts such as cityLayout are checked even though they are not passed to the
     * binding, so the layout must still contain them.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): KycLayoutBinding {
        val view = inflater.inflate(R.layout.fragment_kyc2, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.addAddressBtn
        // return@bind leaves only this block and falls through to the throw below, while the
        // return at the end leaves createBinding with the finished binding.
        run bind@{
            val addAddressBtn = ViewBindings.findChildViewById(view, R.id.addAddressBtn) as Button? ?: return@bind
            missingId = R.id.buttonFlipper
            val buttonFlipper = ViewBindings.findChildViewById(view, R.id.buttonFlipper) as ViewFlipper? ?: return@bind
            missingId = R.id.city
            val city = ViewBindings.findChildViewById(view, R.id.city) as TextInputEditText? ?: return@bind
            missingId = R.id.cityLayout
            // Example: if cityLayout is absent, missingId already holds R.id.cityLayout, so the
            // exception names that view.
            if (ViewBindings.findChildViewById(view, R.id.cityLayout) as TextInputLayout? == null) return@bind
            missingId = R.id.country
            val country = ViewBindings.findChildViewById(view, R.id.country) as TextInputEditText? ?: return@bind
            missingId = R.id.countryLayout
            if (ViewBindings.findChildViewById(view, R.id.countryLayout) as TextInputLayout? == null) return@bind
            missingId = R.id.detailsLayout
            val detailsLayout = ViewBindings.findChildViewById(view, R.id.detailsLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById(view, R.id.errorComposeView) as ComposeView? ?: return@bind
            missingId = R.id.mailingAddressTv
            if (ViewBindings.findChildViewById(view, R.id.mailingAddressTv) as TextView? == null) return@bind
            missingId = R.id.nextBtn
            val nextBtn = ViewBindings.findChildViewById(view, R.id.nextBtn) as Button? ?: return@bind
            missingId = R.id.pageTitleTv
            val pageTitleTv = ViewBindings.findChildViewById(view, R.id.pageTitleTv) as TextView? ?: return@bind
            missingId = R.id.state
            val state = ViewBindings.findChildViewById(view, R.id.state) as TextInputEditText? ?: return@bind
            missingId = R.id.stateLayout
            if (ViewBindings.findChildViewById(view, R.id.stateLayout) as TextInputLayout? == null) return@bind
            missingId = R.id.step
            val step = ViewBindings.findChildViewById(view, R.id.step) as TextView? ?: return@bind
            missingId = R.id.stepper
            val stepper = ViewBindings.findChildViewById(view, R.id.stepper) as ProgressBar? ?: return@bind
            missingId = R.id.streetLine1
            val streetLine1 = ViewBindings.findChildViewById(view, R.id.streetLine1) as TextInputEditText? ?: return@bind
            missingId = R.id.streetLine1Layout
            val streetLine1Layout = ViewBindings.findChildViewById(view, R.id.streetLine1Layout) as TextInputLayout? ?: return@bind
            missingId = R.id.streetLine2
            val streetLine2 = ViewBindings.findChildViewById(view, R.id.streetLine2) as TextInputEditText? ?: return@bind
            missingId = R.id.streetLine2Layout
            val streetLine2Layout = ViewBindings.findChildViewById(view, R.id.streetLine2Layout) as TextInputLayout? ?: return@bind
            missingId = R.id.subTitleTv
            val subTitleTv = ViewBindings.findChildViewById(view, R.id.subTitleTv) as TextView? ?: return@bind
            missingId = R.id.zipCode
            val zipCode = ViewBindings.findChildViewById(view, R.id.zipCode) as TextInputEditText? ?: return@bind
            missingId = R.id.zipCodeLayout
            if (ViewBindings.findChildViewById(view, R.id.zipCodeLayout) as TextInputLayout? == null) return@bind
            // The inflated root must be a NestedScrollView, or this cast throws
            // ClassCastException.
            return KycLayoutBinding(
                view as NestedScrollView,
                addAddressBtn,
                buttonFlipper,
                city,
                country,
                detailsLayout,
                errorComposeView,
                nextBtn,
                pageTitleTv,
                state,
                step,
                stepper,
                streetLine1,
                streetLine1Layout,
                streetLine2,
                streetLine2Layout,
                subTitleTv,
                zipCode
            )
        }
        // getResourceName yields the package:type/entry form, giving a readable name in the
        // message instead of a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag also fixes the host: the KYC flow must run inside MelvovanBankActivity and the
        // other flow inside DebitCardActivity, or the cast throws. Navigation arguments are
        // already available here, before any view model is created.
        if (openAccountViewModel.isOpenForKyc){
            (activity as MelvovanBankActivity).melvovanBankComponent.createFactory().also { factory = it }
        }else{
            (activity as DebitCardActivity).debitCardComponent.createServiceMap().also { factory = it }
        }
    }

    /**
     * binding may be null, in which case each apply block is skipped. The page title, subtitle,
     * stepper and step label appear only in KYC mode; for example, with isOpenForKyc false all
     * four are hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            pageTitleTv.isVisible = openAccountViewModel.isOpenForKyc
            subTitleTv.isVisible = openAccountViewModel.isOpenForKyc
            stepper.isVisible = openAccountViewModel.isOpenForKyc
            step.isVisible = openAccountViewModel.isOpenForKyc
            // Only streetLine1 gets a text watcher and a focus listener here. Both receive the
            // fragment and the binding.
            streetLine1.addTextChangedListener(ErrorClearingWatcher(this@Kyc2Fragment,this))
            streetLine1.onFocusChangeListener = FocusValidationListener(0, this, this@Kyc2Fragment)
            addAddressBtn.setOnClickListener(NavigationClickListener(this@Kyc2Fragment, 2))
            nextBtn.setOnClickListener(SubmitClickListener(this@Kyc2Fragment,this))
        }
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not duplicated if the view is created again.
        if (openAccountViewModel.isOpenForKyc){
            binding?.apply{
                melvovanKycViewModel.run {
                    completeAddress.observe(viewLifecycleOwner, FunctionObserver(AddressSelectedLambda(this@Kyc2Fragment)))
                    // Unlike the other handlers, this one receives the binding rather than the
                    // fragment.
                    uiState.observe(viewLifecycleOwner, FunctionObserver(ViewStateLambda(this@apply)))
                    submitError.observe(viewLifecycleOwner, FunctionObserver(OpenKyc3Lambda(this@Kyc2Fragment)))
                    error.observe(viewLifecycleOwner, FunctionObserver(KycResultHandler(this@Kyc2Fragment)))
                }
            }
        }else{
            binding?.apply{
                debitCardKycViewModel.run {
                    addressEvent.observe(viewLifecycleOwner, FunctionObserver(KycAddressHandler(this@Kyc2Fragment)))
                    // In this branch, state refers to the AddressViewModel property, not the state
                    // text field of the binding, because run makes the view model the nearer
                    // receiver.
                    state.observe(viewLifecycleOwner, FunctionObserver(ViewStateHandler(this@apply)))
                    messageEvent.observe(viewLifecycleOwner, FunctionObserver(KycSuccessHandler(this@Kyc2Fragment)))
                    failureEvent.observe(viewLifecycleOwner, FunctionObserver(Kyc2FragmentErrorHandler(this@Kyc2Fragment)))
                }
            }
        }
        // Called before any address arrives: with all fields empty, Next starts disabled.
        updateNextButton()
        if (openAccountViewModel.isOpenForKyc){
            // Launched in the view model's scope on Dispatchers.IO, so the fetch runs off the main
            // thread and is cancelled only when that view model is cleared, not when this view
            // goes away.
            melvovanKycViewModel.viewModelScope.launch(Dispatchers.IO) {
                melvovanKycViewModel.fetchCompleteAddress()
            }
        }else{
            debitCardKycViewModel.fetchAddress()
        }
    }

    /**
     * Next is enabled only when streetLine1, state, zipCode and country all hold text; streetLine2
     * and city are optional. For example, street "12 Main", state "CA", country filled but an
     * empty zip leaves it disabled. A single space counts as filled.
     */
    fun updateNextButton() {
        binding?.apply {
            val streetLine1Filled = streetLine1.text.isNullOrEmpty().not()
            val stateFilled = state.text.isNullOrEmpty().not()
            val zipCodeFilled = zipCode.text.isNullOrEmpty().not()
            val countryFilled = country.text.isNullOrEmpty().not()
            nextBtn.isEnabled = streetLine1Filled && stateFilled && zipCodeFilled && countryFilled
        }
    }

    /**
     * Hides the form and shows the error screen with title, message and a CallbackInvoker built
     * from the error. Nothing in this class makes detailsLayout visible again.
     */
    fun showErrorContent(e: ApiError, message: String, title: String) {
        binding?.apply {
            errorComposeView.run {
                isVisible = true
                detailsLayout.isVisible = false
                setContent { ErrorScreen(title, message, CallbackInvoker(e)) }
            }
        }
    }

    /**
     * The extension below and the static-style wrapper would both compile to a method taking
     * (Kyc2Fragment, CompleteAddress) in the companion, so the JvmName on the wrapper keeps their
     * JVM signatures apart.
     */
    companion object {
        const val ZERO = 0

        /** fillAddressFields called with the fragment as its first argument. */
        @JvmName("fillAddressFieldsOf")
        fun fillAddressFields(fragment: Kyc2Fragment, completeAddress: CompleteAddress) =
            fragment.fillAddressFields(completeAddress)

        /**
         * Declared inside the companion, so callers need the companion's scope to use it as an
         * extension. It does nothing when binding is null.
         */
        fun Kyc2Fragment.fillAddressFields(completeAddress: CompleteAddress) {
            binding?.apply {
                streetLine1.setText(completeAddress.streetLine1)
                streetLine2.setText(completeAddress.streetLine2)
                city.setText(completeAddress.city)
                state.setText(completeAddress.state)
                zipCode.setText(completeAddress.zipCode)
                country.setText(completeAddress.country)
                // Runs after all six setText calls, so the button reflects every new value at
                // once; for example, an address with an empty zip code leaves Next disabled.
                updateNextButton()
                // Only the two street layouts are enabled here; the enabled state of the other
                // layouts is left as it is.
                streetLine1Layout.isEnabled = true
                streetLine2Layout.isEnabled = true
            }
        }
    }
}
