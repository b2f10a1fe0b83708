/*
 * Runs the onboarding step where the user types a six-digit PIN and submits it. onAttach takes the
 * view model factory from the host OnboardingActivity, so the lazy viewModel must not be read
 * before the fragment is attached. On submit, the text in otpView is passed to submitBrabeLia. The
 * screen then reacts through handlers observing the view model's state, pin-verified and error
 * LiveData, all tied to the view lifecycle.
 */
package com.pelnora.melvovan.ui.onboarding.master_pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.databinding.BrabeLiaBinding
import app.brabelia.BrabeLiaErrorHandler
import app.brabelia.BrabeLiaStateLambda
import app.brabelia.BrabeLiaToggleListener
import app.brabelia.BrabeLiaViewModel
import app.brabelia.PinVerifiedHandler

class BrabeLiaFragment : BaseFragment<BrabeLiaBinding>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access through viewModelFactory, so reading it before onAttach assigns
     * the factory throws UninitializedPropertyAccessException.
     */
    val viewModel: BrabeLiaViewModel by viewModels { viewModelFactory }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrabeLiaBinding {
        return BrabeLiaBinding.inflate(layoutInflater, container, false)
    }

    // Submit is only enabled once a full six-digit PIN has been entered.
    fun updateSubmitEnabled() {
        // A null OTP makes the comparison null == 6, which is false, so the button is disabled;
        // with a null binding nothing is assigned.
        binding?.submitBtn?.isEnabled = binding?.otpView?.getOtp()?.length == 6
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if any other activity hosts this fragment.
        viewModelFactory = (requireActivity() as OnboardingActivity).onboardingComponent.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            include.logoutBtn.visibility = View.GONE
            // Sets the button state from whatever otpView holds when the view is created, before
            // any typing.
            updateSubmitEnabled()
        }

        binding?.apply {
            otpView.setOtpListener(BrabeLiaToggleListener(this@BrabeLiaFragment))

            include.navigateText.setOnClickListener {
                navigateBack()
            }

            submitBtn.setOnClickListener {
                // A null OTP is submitted as an empty string rather than skipped.
                viewModel.submitBrabeLia(otpView.getOtp() ?: "")
            }
        }

        binding?.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not stack duplicates.
            viewModel.stateLiveData.observe(viewLifecycleOwner, BrabeLiaStateLambda(this, this@BrabeLiaFragment))
            viewModel.pinVerifiedLiveData.observe(viewLifecycleOwner, PinVerifiedHandler(this@BrabeLiaFragment))

            viewModel.errorLiveData.observe(viewLifecycleOwner, BrabeLiaErrorHandler(this@BrabeLiaFragment))
        }
    }
}
