/*
 * Runs the change-PIN step: the user enters the current PIN and then a new 6-digit PIN twice, and
 * the button sends the current and new PIN to the shared SecurityViewModel. The three PIN inputs
 * report to callback objects that take this fragment, and updateValidation keeps the button and
 * the mismatch text in step with what has been typed. Results come back through three LiveData
 * streams observed for the view's lifetime, and showError can replace the form with a Compose
 * error screen.
 */
package com.pelnora.melvovan.ui.main.banking.security.change_pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.changepin.ChangePinResultHandler
import app.changepin.FirstPinCallback
import app.changepin.PinStateRenderer
import app.changepin.SecondPinCallback
import app.changepin.ShowSuccessDialogHandler
import app.changepin.ThirdPinCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.databinding.ChangePinBinding
import security.SecurityViewModel

class ChangePinFragment : BaseFragment<ChangePinBinding>() {

    /**
     * Scoped to the host activity, so this is the same SecurityViewModel instance the activity and
     * other steps hold.
     */
    val viewModel: SecurityViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is hosted anywhere but SecurityActivity; its
        // securityComponent is set before super.onCreate, so it is ready when fragments attach.
        val activity = requireActivity() as SecurityActivity
        val securityComponent = activity.securityComponent
        securityComponent.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChangePinBinding =
        ChangePinBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        binding?.apply {
            // Eye icons toggle their selected state
            eyeIconExisting.setOnClickListener {
                eyeIconExisting.isSelected = !eyeIconExisting.isSelected
            }
            eyeIcon1.setOnClickListener {
                eyeIcon1.isSelected = !eyeIcon1.isSelected
            }
            eyeIcon2.setOnClickListener {
                eyeIcon2.isSelected = !eyeIcon2.isSelected
            }
            otpViewExisting.setOtpListener(
                FirstPinCallback(this@ChangePinFragment)
            )
            otpView1.setOtpListener(SecondPinCallback(this@ChangePinFragment))
            otpView2.setOtpListener(
                ThirdPinCallback(this@ChangePinFragment)
            )
            changePinBtn.setOnClickListener {
                // orEmpty turns a null PIN into an empty string, though the button is only enabled
                // when both PINs are complete.
                viewModel.changePin(otpViewExisting.otp.orEmpty(), otpView1.otp.orEmpty())
            }
        }
        binding?.apply {
            viewModel.errorMessage.observe(viewLifecycleOwner, ShowSuccessDialogHandler(this@ChangePinFragment))

            viewModel.uiState.observe(
                viewLifecycleOwner,
                PinStateRenderer(
                    this,
                )
            )

            viewModel.failure.observe(
                viewLifecycleOwner,
                ChangePinResultHandler(
                    this@ChangePinFragment
                )
            )

        }
        // All inputs are empty at this point, so the check leaves the button disabled.
        updateValidation() // disable button initially
        binding?.apply {

            // Clearing all three inputs starts each visit with empty fields.
            otpViewExisting.clear()
            otpView1.clear()
            otpView2.clear()
        }
    }

    // Enables the button only for a complete existing PIN and two matching 6-digit new PINs
    fun updateValidation() {
        binding?.apply {
            val existingPin = otpViewExisting.otp
            // For example, current 123456 with new 654321 twice enables the button; new 654321
            // against a confirmation of 654320 disables it and shows errorTv, while a 5-digit
            // confirmation keeps errorTv hidden.
            changePinBtn.isEnabled = existingPin != null && existingPin.length == 6 &&
                otpView1.otp?.length == 6 && otpView2.otp?.length == 6 &&
                otpView1.otp == otpView2.otp
            errorTv.visibility =
                if (otpView1.otp?.length == 6 && otpView2.otp?.length == 6 && otpView1.otp != otpView2.otp) View.VISIBLE else View.GONE
        }
    }

    fun showError(e: ApiError, message: String?, title: String?) {
        binding?.apply {
            // The form is hidden while the error screen shows; if retryAction is null, retry does
            // nothing.
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            errorComposeView.setContent {
                ErrorScreen(title, message) {
                    e.retryAction?.invoke()
                }
            }
        }
    }

    companion object {
        const val INITIAL = 0
    }
}
