/*
 * Drives the address step of profile setup: it builds its view binding by hand, pre-fills the form
 * from saved personal info, and enables Continue only while the required fields hold text. An
 * address can also come back from AddLocationActivity through activityResultLauncher, which writes
 * it into addressState. onViewCreated fills the form first, then attaches text, focus and click
 * listeners, then registers LiveData observers. onAttach must set factory before viewModel is
 * first read, because the view model is created lazily from it.
 */
package com.pelnora.melvovan.ui.user_profile_setup.add_address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import app.databinding.AddAddressBinding
import app.di.FullServiceMapFactory
import app.address.handlers.AddressObserver
import app.address.handlers.ClearErrorTextWatcher
import app.address.handlers.ErrorDialogObserver
import app.address.handlers.LoadingStateObserver
import app.address.handlers.NavigateToThankYouLambda
import app.address.handlers.StreetLineFocusListener
import app.listeners4.ButtonClickListener
import app.listeners4.FragmentClickListener2
import app.profilesetup.OnboardingViewModel
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class AddAddressFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
        const val initialValue = 0
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A null result is ignored; otherwise the Address fields
     * are copied positionally into a CompleteAddress and set on addressState, which
     * AddressObserver then receives.
     */
    val activityResultLauncher = registerForActivityResult(AddLocationActivity.LocationResultContract()) {
        it?.let {
            initialValue

            viewModel.addressState.value = CompleteAddress(
                it.thoroughfare,
                it.subLocality,
                it.locality,
                it.adminArea,
                it.postalCode,
                it.countryName,
                it.latitude,
                it.longitude
            )
        }
    }

    /**
     * Set in onAttach; reading viewModel before then throws, since this lateinit is still unset.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so fragments there that ask for OnboardingViewModel this way
     * share one instance; the factory lambda runs only when that instance is first created.
     */
    val viewModel: OnboardingViewModel by activityViewModels { factory }

    /**
     * Inflates without attaching to container and returns an AddAddressBinding only when every
     * listed view exists; several views are looked up just to confirm they are present and are not
     * kept. A view found under an id but of another type fails its cast with ClassCastException
     * instead of the NullPointerException below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_add_address, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.addAddressBtn
        run lookup@{
            val addAddressBtn = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@lookup
            id = R.id.addressSubTitleTv
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.addressTitleTv
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.cityET
            val cityET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.cityTIL
            ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup
            id = R.id.continueBtn
            val continueBtn = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@lookup
            id = R.id.countryET
            val countryET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.countryTIL
            ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup
            id = R.id.detailsLayout
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.scrollView
            ViewBindings.findChildViewById<View>(view, id) as ScrollView? ?: return@lookup
            id = R.id.stateET
            val stateET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.stateTIL
            ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup
            id = R.id.streetLine1ET
            val streetLine1ET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.streetLine1TIL
            val streetLine1TIL = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup
            id = R.id.streetLine2TIL
            val streetLine2TIL = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup
            id = R.id.streetOptionalET
            val streetOptionalET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<View>(view, id) as ViewFlipper? ?: return@lookup
            id = R.id.zipCodeET
            val zipCodeET = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@lookup
            id = R.id.zipCodeTIL
            ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: return@lookup

            // The root view must be a ConstraintLayout for this cast to succeed.
            return AddAddressBinding(
                view as ConstraintLayout,
                addAddressBtn,
                cityET,
                continueBtn,
                countryET,
                stateET,
                streetLine1ET,
                streetLine1TIL,
                streetLine2TIL,
                streetOptionalET,
                viewFlipper,
                zipCodeET
            )
        }
        // Reached only after a lookup bailed out; e.g. if cityTIL is missing, the views after it
        // are never checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateContinueButton() {
        (binding as AddAddressBinding?)?.run {
            continueBtn.isEnabled =
                    streetLine1ET.text.isNullOrEmpty().not() &&
                    stateET.text.isNullOrEmpty().not() &&
                    zipCodeET.text.isNullOrEmpty().not() &&
                    countryET.text.isNullOrEmpty().not()
        }
    }

    fun populateAddress(address: CompleteAddress) {
        (binding as AddAddressBinding?)?.run {
            streetLine1ET.setText(address.streetLine1)
            streetOptionalET.setText(address.streetLine2)
            cityET.setText(address.city)
            stateET.setText(address.state)
            zipCodeET.setText(address.zipCode)
            countryET.setText(address.country)
            // Relabels the add button, re-checks Continue against the fields just set, then
            // enables both street-line layouts.
            addAddressBtn.text = getString(R.string.edit_address)
            updateContinueButton()
            streetLine1TIL.isEnabled = true
            streetLine2TIL.isEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws unless the host is UserProfileSetUpActivity.
        val fullServiceMapFactory = (requireActivity() as UserProfileSetUpActivity).userProfileSetupComponent
        // Runs before onViewCreated and before any launcher result reads viewModel, so the lazy
        // activityViewModels lookup finds factory set.
        factory = fullServiceMapFactory.createServiceMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as AddAddressBinding?)?.run {
            // A saved address pre-fills the form and is pushed into addressState when that holds no value yet.
            viewModel.personalInfo?.let { info ->
                info.address?.let { address ->
                    populateAddress(address)
                    // An addressState that already holds a value is not overwritten, though the
                    // form fields above still show the saved address.
                    if (viewModel.addressState.value == null) viewModel.addressState.value = address
                }
            }
        }

        (binding as AddAddressBinding?)?.run {
            // Attached after the pre-fill, so the setText calls in populateAddress do not reach
            // this watcher.
            streetLine1ET.addTextChangedListener(ClearErrorTextWatcher(this, this@AddAddressFragment))
            streetLine1ET.onFocusChangeListener = StreetLineFocusListener(this, this@AddAddressFragment)

            addAddressBtn.setOnClickListener(FragmentClickListener2(this@AddAddressFragment, 2))

            continueBtn.setOnClickListener(ButtonClickListener(3, this@AddAddressFragment, this))
        }

        (binding as AddAddressBinding?)?.run {
            // Observers are tied to viewLifecycleOwner and stop with the view; LiveData hands each
            // new observer its current value once active, so an address set above reaches
            // AddressObserver.
            viewModel.addressState.observe(viewLifecycleOwner, AddressObserver(this@AddAddressFragment))
            viewModel.uiStateView.observe(viewLifecycleOwner, LoadingStateObserver(this))
            viewModel.loadedEvent.observe(viewLifecycleOwner, NavigateToThankYouLambda(this@AddAddressFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, ErrorDialogObserver(this@AddAddressFragment))
        }
    }
}
