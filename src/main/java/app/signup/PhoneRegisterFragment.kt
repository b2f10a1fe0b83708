package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.databinding.CountryCodeBinding
import app.resetpin.PinVisibilityClickListener
import app.resetpin.SubmitClickListener
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.onboarding.register.RegisterFragment

/**
 * "With phone" page of RegisterFragment's tabs: a country picker and a phone number. Send OTP asks
 * the parent's AuthViewModel for a code; the parent moves on to the OTP screen.
 */
class PhoneRegisterFragment : BaseFragment<CountryCodeBinding>() {

    /** Shared with RegisterFragment and made by its factory; read by the send listener as viewModel.value. */
    val viewModel: Lazy<AuthViewModel> = viewModels({ requireParentFragment() }) {
        (requireParentFragment() as RegisterFragment).factory
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountryCodeBinding =
        CountryCodeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            phoneInput.countryCode.setOnClickListener(PinVisibilityClickListener(1, this, this@PhoneRegisterFragment))
            phoneInput.phone.addTextChangedListener(afterTextChanged = {
                phoneInput.phoneLayout.isErrorEnabled = false
                updateSendState()
            })
            sendOtpBtn.setOnClickListener(SubmitClickListener(1, this, this@PhoneRegisterFragment))
        }
        viewModel.value.state.observe(viewLifecycleOwner) { state ->
            binding?.viewAnimator?.displayedChild = if (state is UiState.Loading) 1 else 0
        }
    }

    /** Send OTP needs a picked country and a 10-digit number. */
    fun updateSendState() {
        binding?.run {
            sendOtpBtn.isEnabled = phoneInput.phoneCode.text.isNotBlank() && phoneInput.phone.text?.length == 10
        }
    }
}
