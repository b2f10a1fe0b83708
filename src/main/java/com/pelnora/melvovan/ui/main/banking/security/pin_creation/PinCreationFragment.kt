/*
 * Drives the PIN creation screen hosted by SecurityActivity. When the view is created, it first
 * prepares the PIN entry view. It then attaches listeners to the eye icon, the PIN input and the
 * continue button. Finally it subscribes a separate handler to each of five LiveData streams of
 * the activity-scoped SecurityViewModel, tied to the view lifecycle. showError swaps the main
 * container for a Compose error screen whose button runs the error's retry action.
 */
package com.pelnora.melvovan.ui.main.banking.security.pin_creation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import norvilix.BankingClickListener
import app.chat.attachment.PinCreationClickListener
import app.ui.base.BaseFragment
import app.view.c
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import app.databinding.FragmentPinCreationBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import security.SecurityViewModel
import app.ui.observers.ButtonEnabledListener
import app.ui.observers.PinCreationErrorHandler
import app.ui.observers.PinCreationSuccessHandler
import app.ui.observers.PinIncorrectHandler
import app.ui.observers.PinResetCallback
import app.ui.observers.PinStateObserver

class PinCreationFragment : BaseFragment<FragmentPinCreationBinding>() {
    /**
     * Shared with the host activity's other screens, so PIN state and events set elsewhere in the
     * same activity reach this fragment.
     */
    val viewModel: SecurityViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPinCreationBinding {
        return FragmentPinCreationBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Casts the host to SecurityActivity, so attaching to any other activity throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as SecurityActivity).configureToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.otpView.c()
        }

        // The listeners are given this fragment or the whole binding rather than single views, so
        // they can act on the screen beyond the view they are attached to.
        binding?.let { binding ->
            binding.eyeIcon.setOnClickListener(PinCreationClickListener(1, this@PinCreationFragment, binding))
            binding.otpView.setOtpListener(ButtonEnabledListener(binding))
            binding.continueBtn.setOnClickListener(BankingClickListener(this@PinCreationFragment, 2))
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not doubled when the view is recreated while the fragment lives on.
        binding?.let { binding ->
            viewModel.completionEvent.observe(
                viewLifecycleOwner,
                PinResetCallback(fragment = this@PinCreationFragment)
            )

            viewModel.uiState.observe(viewLifecycleOwner, PinStateObserver(binding = binding))
            viewModel.failure.observe(viewLifecycleOwner, PinCreationErrorHandler(this@PinCreationFragment))
            viewModel.mismatchEvent.observe(viewLifecycleOwner, PinIncorrectHandler(fragment = this@PinCreationFragment))
            viewModel.errorMessage.observe(
                viewLifecycleOwner,
                PinCreationSuccessHandler(this@PinCreationFragment)
            )
        }
    }

    /**
     * Displays an error state using Jetpack Compose
     */
    fun showError(e: ApiError, message: String?, title: String?) {
        // Does nothing when the binding is null, for example after the view has been destroyed.
        binding?.let { binding ->
            binding.errorComposeView.visibility = View.VISIBLE
            // Both visibilities change together so only the error screen shows; returning to the
            // form means setting them back.
            binding.mainContainer.visibility = View.GONE

            binding.errorComposeView.setContent {
                // retryAction is read when the button is clicked, not when the content is set; if
                // it is null then, the click does nothing.
                ErrorScreen(
                    title = title,
                    message = message,
                    onButtonClick = { e.retryAction?.invoke() }
                )
            }
        }
    }

    companion object {
        const val INITIAL = 0
    }
}
