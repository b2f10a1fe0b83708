/*
 * Collects a new PIN and its confirmation in two OTP fields and submits them through the
 * activity-shared CardPinViewModel. The PIN length is 4 for the set and change flows and 6 for any
 * other moduleType of the host ForgotPinActivity. The binding is built by hand and checks every
 * required view. Listeners and view-model observers are attached in onViewCreated.
 * updateSubmitState gates the submit button on both entries. showError swaps the form for a
 * Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import app.view.b
import app.view.c
import app.card_pin.CardPinViewModel
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity
import com.pelnora.otptextview.OtpTextView
import app.benefits.eligible.SwitchClickListener
import app.databinding.ResetPinBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.resetpin.PinVisibilityClickListener
import app.resetpin.ResetPinErrorHandler
import app.resetpin.ResetPinFailureCallback
import app.resetpin.ResetPinResultHandler
import app.resetpin.ResetPinStateRenderer
import app.resetpin.ResetPinSuccessCallback
import app.resetpin.SubmitClickListener

class ResetPinFragment : BaseFragment<ResetPinBinding>() {

    val viewModel by activityViewModels<CardPinViewModel>()

    /**
     * Starts at 4. onViewCreated switches it to 6 before the OTP fields are configured, and
     * updateSubmitState compares entry lengths against it.
     */
    var pinLength = 4

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResetPinBinding {
        val view = layoutInflater.inflate(R.layout.fragment_reset_pin, container, false)
        // id always holds the view currently being looked up. If a lookup fails, the thrown
        // message names that first missing view. For example, with errorTv absent the message
        // reports errorTv and no later ID.
        var id = R.id.confirmNewPinTv
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.confirmNewPinTv) as TextView? != null) {
            id = R.id.enterNewPinTv
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.enterNewPinTv) as TextView? != null) {
                id = R.id.errorComposeView
                val errorComposeView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.errorComposeView) as ComposeView?
                if (errorComposeView != null) {
                    id = R.id.errorTv
                    val errorTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.errorTv) as TextView?
                    if (errorTv != null) {
                        id = R.id.eyeIcon1
                        val eyeIcon1 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eyeIcon1) as ImageView?
                        if (eyeIcon1 != null) {
                            id = R.id.eyeIcon2
                            val eyeIcon2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eyeIcon2) as ImageView?
                            if (eyeIcon2 != null) {
                                id = R.id.otpView1
                                val otpView1 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.otpView1) as OtpTextView?
                                if (otpView1 != null) {
                                    id = R.id.otpView2
                                    val otpView2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.otpView2) as OtpTextView?
                                    if (otpView2 != null) {
                                        id = R.id.resetPinBtn
                                        val resetPinBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resetPinBtn) as Button?
                                        if (resetPinBtn != null) {
                                            id = R.id.resetPinLayout
                                            val resetPinLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resetPinLayout) as ConstraintLayout?
                                            if (resetPinLayout != null) {
                                                id = R.id.viewFlipper
                                                val viewFlipper = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                                                if (viewFlipper != null) {
                                                    // The root view is cast to ConstraintLayout, so the
                                                    // layout's root must be that type.
                                                    return ResetPinBinding(
                                                        view as ConstraintLayout, errorComposeView, errorTv,
                                                        eyeIcon1, eyeIcon2, otpView1, otpView2, resetPinBtn,
                                                        resetPinLayout, viewFlipper
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable here, so each block does nothing when no binding exists.
        binding?.let {
            it.root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.colorWhite))

            // Besides choosing the label, the else branch sets pinLength. That is why this call
            // must come before the otpView setup below. For example, moduleType "forgot" gives the
            // reset_pin label and a length of 6, while "set_debit_card_pin" keeps 4.
            it.resetPinBtn.setText(
                when ((requireActivity() as ForgotPinActivity).moduleType) {
                    "set_debit_card_pin" -> R.string.set_pin
                    "change_debit_card_pin" -> R.string.change_pin
                    else -> {
                        pinLength = 6
                        R.string.reset_pin
                    }
                }
            )

            // Both fields get the same pinLength and the same three background drawables, so they
            // accept entries of equal length.
            it.otpView1.b(
                pinLength,
                null,
                R.drawable.bg_outlined_edittext,
                R.drawable.bg_outlined_edittext_selected,
                R.drawable.bg_outlined_edittext_error
            )
            it.otpView2.b(
                pinLength,
                null,
                R.drawable.bg_outlined_edittext,
                R.drawable.bg_outlined_edittext_selected,
                R.drawable.bg_outlined_edittext_error
            )

            it.otpView1.c()
            it.otpView2.c()
        }
        binding?.let {
            it.eyeIcon1.setOnClickListener(
                SwitchClickListener(1, this, it)
            )
            it.eyeIcon2.setOnClickListener(
                PinVisibilityClickListener(0, it, this)
            )
            it.otpView1.setOtpListener(
                ResetPinSuccessCallback(this)
            )
            it.otpView2.setOtpListener(
                ResetPinFailureCallback(this)
            )
            it.resetPinBtn.setOnClickListener(
                SubmitClickListener(0, it, this)
            )
        }
        binding?.let {
            // All three observers are bound to viewLifecycleOwner, so they stop delivering once
            // the fragment's view is destroyed.
            viewModel.errorMessage.observe(viewLifecycleOwner, ResetPinResultHandler(this))
            viewModel.state.observe(viewLifecycleOwner, ResetPinStateRenderer(it))
            viewModel.navigationEvent.observe(viewLifecycleOwner, ResetPinErrorHandler(this))
        }

        // With empty fields neither length matches pinLength, so the button starts disabled and
        // the error text hidden.
        updateSubmitState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails early when the activity has not set up its component
        requireActivity().let {
            (it as ForgotPinActivity).homeComponent
        }
    }

    /**
     * Enables submit only when both entries are exactly pinLength long and equal. The mismatch
     * text shows only when both are full length but differ. A null entry fails the length check.
     * For example, with pinLength 4, "1234" and "1235" leave the button disabled and show the
     * error. "1234" and "12" leave it disabled with the error hidden.
     */
    fun updateSubmitState() {
        binding?.let {
            val pin1Valid = it.otpView1.getOtp()?.length == pinLength
            val pin2Valid = it.otpView2.getOtp()?.length == pinLength

            val canSubmit = pin1Valid &&
                pin2Valid &&
                it.otpView1.getOtp() == it.otpView2.getOtp()

            it.resetPinBtn.setEnabled(canSubmit)

            it.errorTv.visibility = if (
                it.otpView1.getOtp()?.length == pinLength &&
                    it.otpView2.getOtp()?.length == pinLength &&
                    it.otpView1.getOtp() != it.otpView2.getOtp()
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the PIN form and renders the error screen in its place. Its retry action calls e.retry
     * only when that is non-null and otherwise does nothing. Nothing in this method makes the form
     * visible again.
     */
    fun showError(
        e: ApiError,
        message: String,
        title: String
    ) {
        binding?.let {
            it.errorComposeView.visibility = View.VISIBLE
            it.resetPinLayout.visibility = View.GONE
            it.errorComposeView.setContent {
                ErrorScreen(title = title, message = message, onRetry = { e.retry?.invoke() })
            }
        }
    }
}
