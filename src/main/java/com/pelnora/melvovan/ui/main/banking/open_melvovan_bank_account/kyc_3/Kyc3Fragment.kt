/*
 * Shows the third KYC step of opening a bank account. It builds the view binding by hand from
 * fragment_kyc3, sets titles and visible controls from the host activity's KYC type, and wires
 * clicks, the terms checkbox and view-model observers to small handler objects that each receive
 * this fragment. Documents requested through fetchGovtDocuments arrive in the view model's
 * streams, whose observers update the screen. updateSubmitEnabled and showError are public, so
 * those handler objects can call back into them.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.databinding.DocItemBinding
import app.databinding.KycGovtDocItemBinding
import app.kyc.govtdocs.Kyc3CheckedChangeListener
import app.kyc.govtdocs.Kyc3ErrorHandlerFunction
import app.kyc.govtdocs.Kyc3LoadingStateFunction
import app.kyc.govtdocs.Kyc3NavigateFunction
import app.kyc.govtdocs.Kyc3OpenW9Function
import app.kyc.govtdocs.SsnStatusIconBinder
import app.feature.KycViewModel
import utils.DebounceClickListener

/**
 * Every binding access casts the base ViewBinding to KycGovtDocItemBinding with a nullable cast,
 * so a call made while binding is null changes nothing.
 */
class Kyc3Fragment : BaseFragment<ViewBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and any
     * govtDocumentLive value it already holds.
     */
    private val viewModel: KycViewModel by activityViewModels()

    /**
     * Looks up each required child in a fixed order and returns a KycGovtDocItemBinding only when
     * all of them exist; otherwise it throws a NullPointerException naming the first missing id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_kyc3, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.depositAgreementTv
        // A null lookup hits return@run, which leaves only this block, so control falls through to
        // the throw below with missingId still set to the view that failed.
        run {
            val depositAgreementTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.depositAgreementTv) ?: return@run
            missingId = R.id.docsLayout
            val docsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.docsLayout) ?: return@run
            missingId = R.id.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView) ?: return@run
            missingId = R.id.identifyDocsTv
            // identifyDocsTv must be present for the binding to build, but the binding does not
            // take it as an argument.
            ViewBindings.findChildViewById<TextView>(view, R.id.identifyDocsTv) ?: return@run
            missingId = R.id.mainContainer
            val mainContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainContainer) ?: return@run
            missingId = R.id.pageTitleTv
            val pageTitleTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.pageTitleTv) ?: return@run
            missingId = R.id.shimmer_list_view_container
            val shimmerContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_list_view_container)
                    ?: return@run
            missingId = R.id.ssn
            val ssnView = ViewBindings.findChildViewById<View>(view, R.id.ssn) ?: return@run
            val ssn = DocItemBinding.bind(ssnView)
            missingId = R.id.step
            val step = ViewBindings.findChildViewById<TextView>(view, R.id.step) ?: return@run
            missingId = R.id.stepper
            val stepper = ViewBindings.findChildViewById<ProgressBar>(view, R.id.stepper) ?: return@run
            missingId = R.id.subTitleTv
            val subTitleTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.subTitleTv) ?: return@run
            missingId = R.id.submitBtn
            val submitBtn = ViewBindings.findChildViewById<Button>(view, R.id.submitBtn) ?: return@run
            missingId = R.id.termsAndPrivacyCb
            val termsAndPrivacyCb =
                ViewBindings.findChildViewById<CheckBox>(view, R.id.termsAndPrivacyCb) ?: return@run
            missingId = R.id.viewFlipper
            val viewFlipper =
                ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper) ?: return@run
            // The layout root must be a NestedScrollView, or this cast throws a ClassCastException
            // instead of the missing-view error.
            return KycGovtDocItemBinding(
                view as NestedScrollView, depositAgreementTv, docsLayout,
                errorComposeView, mainContainer, pageTitleTv, shimmerContainer, ssn, step, stepper,
                subTitleTv, submitBtn, termsAndPrivacyCb, viewFlipper
            )
        }
        // For example, if pageTitleTv is absent, missingId still holds R.id.pageTitleTv, and the
        // message carries that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Enables submit only when the terms box is checked and the loaded documents include SSN data.
     * If the binding is null or govtDocumentLive has no value yet, the button keeps its current
     * state.
     */
    fun updateSubmitEnabled() {
        (binding as KycGovtDocItemBinding?)
            ?.let { fragmentBinding ->
                viewModel.govtDocumentLive.value?.let { response ->
                    fragmentBinding.submitBtn.isEnabled =
                        fragmentBinding.termsAndPrivacyCb.isChecked &&
                                response.ssn.data != null
                }
            }
    }

    /**
     * Swaps the main content for a Compose error screen, which stays in place until other code
     * makes mainContainer visible again.
     */
    fun showError(error: AppError, title: String?, subtitle: String?) {
        (binding as KycGovtDocItemBinding?)
            ?.let { fragmentBinding ->
                fragmentBinding.errorComposeView.visibility = View.VISIBLE
                fragmentBinding.mainContainer.visibility = View.GONE
                fragmentBinding.errorComposeView.setContent {
                    // Retry does nothing when the error carries no onRetry callback.
                    ErrorScreen(subtitle, title) { error.onRetry?.invoke() }
                }
            }
    }

    /**
     * The host must be an MelvovanBankActivity, or this cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MelvovanBankActivity).melvovanBankComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as KycGovtDocItemBinding?)
            ?.let { fragmentBinding ->

                val isBankKyc = (requireActivity() as MelvovanBankActivity).kycType() == "type_bank_kyc"

                // The mode depends on whether the host activity's kycType() equals
                // "type_bank_kyc"; any other value, including null, takes the normal flow.
                if (isBankKyc) {
                    // Bank KYC mode: hide the stepper, flipper and agreement
                    fragmentBinding.pageTitleTv.setText(R.string.submitted_kyc)
                    fragmentBinding.subTitleTv.setText(R.string.submitted_kyc_msg)
                    fragmentBinding.viewFlipper.visibility = View.GONE
                    fragmentBinding.step.visibility = View.GONE
                    fragmentBinding.stepper.visibility = View.GONE
                    fragmentBinding.termsAndPrivacyCb.visibility = View.GONE
                    fragmentBinding.depositAgreementTv.visibility = View.GONE
                } else {
                    // Normal flow
                    fragmentBinding.pageTitleTv.setText(R.string.complete_your_kyc)
                    fragmentBinding.subTitleTv.setText(R.string.complete_your_kyc_msg)
                    fragmentBinding.viewFlipper.visibility = View.VISIBLE
                    fragmentBinding.step.visibility = View.VISIBLE
                    fragmentBinding.stepper.visibility = View.VISIBLE
                    fragmentBinding.termsAndPrivacyCb.visibility = View.VISIBLE
                    fragmentBinding.depositAgreementTv.visibility = View.VISIBLE
                }

                // The SSN row's plus icon is hidden in both modes.
                fragmentBinding.ssn.plusImg.visibility = View.GONE

                // LinkMovementMethod sends taps on link spans in the text to those links; without
                // it, links would show but not respond.
                fragmentBinding.depositAgreementTv.apply {
                    text = getString(R.string.deposit_agreement_msg)
                    linksClickable = true
                    isClickable = true
                    movementMethod = LinkMovementMethod.getInstance()
                }

            }

        (binding as KycGovtDocItemBinding?)
            ?.let { fragmentBinding ->

                fragmentBinding.ssn.container.setOnClickListener(
                    DebounceClickListener(
                        400, View.OnClickListener(Kyc3NavigateFunction(this))
                    )
                )
                // The checkbox handler gets this fragment, so it can reach the public
                // updateSubmitEnabled.
                fragmentBinding.termsAndPrivacyCb.setOnCheckedChangeListener(
                    Kyc3CheckedChangeListener(this)
                )

                // Submit and the SSN row both use a debounced listener with 400 as its interval,
                // which guards against repeated taps.
                fragmentBinding.submitBtn.setOnClickListener(
                    DebounceClickListener(
                        400, View.OnClickListener(Kyc3OpenW9Function(this))
                    )
                )
            }

        (binding as KycGovtDocItemBinding?)
            ?.let { fragmentBinding ->

                viewModel.error.observe(viewLifecycleOwner, Kyc3ErrorHandlerFunction(this))

                // The uiState handler gets both the binding and this fragment, so it can change
                // views directly or call back into the fragment.
                viewModel.uiState.observe(viewLifecycleOwner,
                    Kyc3LoadingStateFunction(fragmentBinding, this))

                // Each new document response goes to SsnStatusIconBinder along with the binding
                // and this fragment.
                viewModel.govtDocumentLive.observe(viewLifecycleOwner,
                    SsnStatusIconBinder(fragmentBinding, this))
            }

        // The observers above are registered before the fetch starts, and all of them are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.fetchGovtDocuments()
        // Sets the button's starting state from the checkbox and any document value that the
        // shared view model already holds.
        updateSubmitEnabled()
    }
}
