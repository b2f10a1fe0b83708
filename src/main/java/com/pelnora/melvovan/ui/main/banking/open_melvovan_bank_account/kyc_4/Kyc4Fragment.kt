/*
 * Runs one step of a bank-account KYC flow. The step shows a terms statement with two tappable
 * ranges, an agreement checkbox and a submit button, and it ignores back presses. Taps, checkbox
 * changes and LiveData updates go to handler classes that receive this fragment. The KycViewModel
 * is scoped to the activity, and its actionState, submitError and error streams drive what the
 * screen shows. If the navigation args carry a preview, that file is downloaded with a progress
 * dialog, and a success dialog appears when it finishes.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4

import app.dialogs.ErrorDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.ErrorScreen
import common.setClickableSpan
import common.startDownload
import common.underlineText
import app.databinding.FragmentKyc4Binding
import app.dialogs.ProgressDialog
import app.feature.KycViewModel
import kyc4.BankStateObserver
import kyc4.HandleErrorLambda
import kyc4.OpenTermsLambda
import kyc4.OpenUrlLambda
import kyc4.PreviewArgs
import kyc4.ShowSuccessDialog
import kyc4.ToggleCheckListener
import listeners.FragmentClickListener

class Kyc4Fragment: BaseFragment<FragmentKyc4Binding>() {

    /**
     * The view model is scoped to the activity, so every fragment in that activity shares this
     * instance and its state.
     */
    val viewModel by activityViewModels<KycViewModel>()
    private val navArgs by navArgs<PreviewArgs>()
    /**
     * The dialog is created anew in each onStart and dismissed in onStop.
     */
    private lateinit var loader: ProgressDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentKyc4Binding.inflate(inflater, container, false)

    /**
     * The main content is hidden behind a Compose error screen. Retry calls the error's onRetry if
     * it is set and does nothing otherwise. If the binding is null, nothing happens.
     */
    fun showError(error: ApiError, subText: String, headText: String) {
        binding?.run {
            errorComposeView.visibility = View.VISIBLE
            mainContainer.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(headText, subText) { error.onRetry?.invoke() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        loader.dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back navigation is disabled on this step.
                override fun handleOnBackPressed() {

                }

            }
        )
        binding?.run {
            // Characters 15–31 and 34–47 of the string resource are underlined and then made
            // clickable. These offsets must match the resource text, so editing the text means
            // updating both pairs here and below.
            val linkText = SpannableString(
                underlineText(15, 31, getString(R.string.terms_and_service_statement))
            )
            linkText.setSpan(UnderlineSpan(), 34, 47, 0)
            policyTerms.apply {
                text = linkText
                    .setClickableSpan(15, 31, OpenTermsLambda(this@Kyc4Fragment))
                    .setClickableSpan(34, 47, OpenUrlLambda(this@Kyc4Fragment))
                setLinksClickable(true)
                isClickable = true
                // Without LinkMovementMethod, taps on a ClickableSpan are not delivered.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding?.run {
            termsAndPrivacyCb.setOnCheckedChangeListener(
                ToggleCheckListener(
                    this@Kyc4Fragment
                )
            )
            submitBtn.setOnClickListener(FragmentClickListener(this@Kyc4Fragment, 2))
        }
        binding?.run {
            // The observers are bound to viewLifecycleOwner, so they stop receiving updates once
            // the view is destroyed.
            viewModel.actionState.observe(viewLifecycleOwner, Observer(BankStateObserver(this)))
            viewModel.submitError.observe(viewLifecycleOwner, Observer(ShowSuccessDialog(this@Kyc4Fragment)))
            viewModel.error.observe(viewLifecycleOwner, Observer(HandleErrorLambda(this@Kyc4Fragment)))
        }
        binding?.run {
            // This sets only the initial state, so submit starts disabled unless the box is
            // already checked.
            val isAgreed = termsAndPrivacyCb.isChecked
            submitBtn.isEnabled = isAgreed
        }
        // Nothing is downloaded when preview is null. The progress callback calls show only if the
        // loader is not already visible, so repeated progress ticks do not stack show calls.
        navArgs.preview?.let {
            requireContext().startDownload(
                it,
                getString(R.string.preview),
                0L,
                { _: Int, _: Long ->
                    if (!loader.isShowing) {
                        loader.show()
                    }
                },
                { _: Long ->
                    loader.dismiss()
                    // The success callback dismisses the loader first, then shows ErrorDialog with
                    // a success title, message and icon. The failure callback only dismisses the
                    // loader.
                    ErrorDialog(
                        context = requireContext(),
                        title = R.string.download_successful,
                        message = R.string.preview_pdf_success_msg,
                        positiveButtonTitle = android.R.string.ok,
                        drawableRes = R.drawable.ic_success
                    ).show()
                },
                { _: Long ->
                    loader.dismiss()
                }
            )
        }
    }
}
