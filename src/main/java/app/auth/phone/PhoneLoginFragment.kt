/*
 * Drives a phone-number login screen nested in a LoginFragment. It checks the number's length,
 * lets the user pick a country from a dialog, and sends the country and number to the parent's
 * view model. CountrySelectionHandler takes the picked country, shows its code and flag, and
 * stores it in selectedCountry, which onResume uses to redraw them. ViewStateRenderer observes the
 * view model's state and switches the view flipper and the phone field's enabled flag.
 * onViewCreated casts parentFragment to LoginFragment, so this fragment must be hosted by one.
 */
package app.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import app.databinding.FragmentLoginWithPhoneBinding
import app.dependents3.EditTextUtils
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.onboarding.login.LoginFragment

class PhoneLoginFragment :
    BaseFragment<FragmentLoginWithPhoneBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    lateinit var viewModel: PhoneLoginViewModel

    /**
     * Stays null until CountrySelectionHandler stores a pick. While it is null, the send button's
     * click does nothing.
     */
    private var selectedCountry: Country? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginWithPhoneBinding =
        FragmentLoginWithPhoneBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is shared with the parent login screen
        viewModel = (parentFragment as LoginFragment).viewModel

        // If the binding is already gone, no listeners are attached, but the state observer below
        // is still registered.
        binding?.let { uiBinding ->
            uiBinding.phoneField.run {
                // The error appears only when focus leaves a number whose length is not 10. It is
                // removed by the text watcher below on the next edit, not here.
                phone.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus && EditTextUtils.textLength(phone) != 10) {
                        phoneLayout.error =
                            getString(R.string.invalid_phone_number_validation)
                    }
                }
                // Each edit clears the error and enables the send button only at exactly 10
                // characters. For example, typing a 9th character leaves the button disabled, and
                // the 10th enables it.
                phone.addTextChangedListener(
                    onTextChanged = { _, _, _, _ -> },
                    beforeTextChanged = { _, _, _, _ -> },
                    afterTextChanged = {
                        phoneLayout.isErrorEnabled = false
                        uiBinding.sendOtpBtn.isEnabled = EditTextUtils.textLength(phone) == 10
                    })
                countryCode.setOnClickListener {
                    CountryPickerDialog(
                        CountrySelectionHandler(uiBinding, this@PhoneLoginFragment)
                    ).show(childFragmentManager, null)
                }
            }
            // A tap with no country picked yet is ignored, even when the button is enabled.
            uiBinding.sendOtpBtn.setOnClickListener {
                selectedCountry?.let { country ->
                    viewModel.onCountrySelected(
                        country,
                        uiBinding.phoneField.phone.text.toString()
                    )
                }
            }
        }

        // Tying the observer to viewLifecycleOwner stops rendering once the view is destroyed.
        viewModel.uiStateLive.observe(
            viewLifecycleOwner,
            ViewStateRenderer(this)
        )
    }


    class CountrySelectionHandler(
        private val binding: FragmentLoginWithPhoneBinding,
        private val fragment: PhoneLoginFragment
    ) :
        (Country) -> Unit {
        override fun invoke(country: Country) {
            binding.phoneField.phoneCode.text =
                fragment.requireContext()
                    .getString(R.string.phone_code_placeholder, country.phoneCode)
            Glide.with(binding.phoneField.flag).load(country.flagUrl)
                .into(binding.phoneField.flag)
            // Written last, after the label and flag are updated. The send button and onResume
            // then read it back.
            fragment.selectedCountry = country
        }
    }

    /**
     * Re-applies the stored country's code and flag whenever the fragment resumes. Nothing changes
     * if no country has been picked.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            selectedCountry?.let { country ->
                it.phoneField.phoneCode.text =
                    requireContext().getString(R.string.phone_code_placeholder, country.phoneCode)
                Glide.with(it.phoneField.flag).load(country.flagUrl).into(it.phoneField.flag)
            }
        }
    }

    private class ViewStateRenderer(
        private val fragment: PhoneLoginFragment
    ) : (PhoneLoginState) -> Unit {
        override fun invoke(uiState: PhoneLoginState) {
            fun FragmentLoginWithPhoneBinding.render() {
                // The phone field is disabled only while the state is Loading.
                phoneField.phone.isEnabled = uiState !is PhoneLoginState.Loading
                // Ready shows child 0 and Loading shows child 1. Any other state leaves the
                // flipper where it is.
                when (uiState) {
                    is PhoneLoginState.Ready -> viewFlipper.displayedChild = DEFAULT_INDEX
                    is PhoneLoginState.Loading -> viewFlipper.displayedChild = 1
                    else -> Unit
                }
            }
            // With no binding, the state is dropped without rendering.
            fragment.binding?.render()
        }
    }

}
