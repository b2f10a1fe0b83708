/*
 * Shows a screen for changing a benefit enrollment option. It inflates its layout by hand into a
 * binding and gets its view model factory from the hosting BenefitsActivity's component in
 * onAttach. On every resume it reloads the options for the benefit and plan taken from the
 * navigation arguments. View-model LiveData streams are passed to observer objects built from the
 * binding or the fragment. Errors can appear inline through showError, or as a dialog through
 * showErrorDialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.banking.benefits.BenefitRefreshListener
import app.banking.benefits.ChangeEnrollmentOptionFragmentArgs
import app.banking.benefits.ChangeEnrollmentOptionSubmit
import app.banking.benefits.ChangeEnrollmentStateObserver
import app.banking.benefits.EnableViewOnChange
import app.banking.benefits.EnrolmentViewModel
import app.banking.benefits.EnrollmentErrorHandler
import app.banking.benefits.EnrollmentOptionsObserver
import app.banking.benefits.LoadingStateSwitcher
import app.banking.benefits.NoOpCallbackSecondary
import app.chat2.PopupActionClickListener
import app.databinding.ChangeEnrollmentOptionBinding
import app.dialogs.ErrorDialog
import app.listeners.FieldClickListener
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

class ChangeEnrollmentOptionFragment :
    BaseFragment<ChangeEnrollmentOptionBinding>() {

    /**
     * Looks up each required child view in a fixed order, and each check is reached only if the
     * previous one succeeded. A binding is returned only when every view is found; otherwise
     * control falls through to the throw below.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangeEnrollmentOptionBinding {
        val view = inflater.inflate(
            R.layout.fragment_change_enrollment_option,
            container,
            false
        )
        // Tracks the view currently being looked up, for the error message below
        var id = R.id.actionBtnLv
        val actionBtnLv: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.actionBtnLv)
        if (actionBtnLv != null) {
            id = R.id.cancelBtn
            val cancelBtn: Button? = ViewBindings.findChildViewById(view, R.id.cancelBtn)
            if (cancelBtn != null) {
                id = R.id.divider1
                // divider1 is required to exist, but it is not stored in the binding. For example,
                // if actionBtnLv and cancelBtn are found but divider1 is absent, id holds
                // R.id.divider1 and the exception names that view.
                if (ViewBindings.findChildViewById<View>(view, R.id.divider1) != null) {
                    id = R.id.errorComposeView
                    val errorComposeView: ComposeView? =
                        ViewBindings.findChildViewById(view, R.id.errorComposeView)
                    if (errorComposeView != null) {
                        id = R.id.optionsCv
                        val optionsCv: ComposeView? = ViewBindings.findChildViewById(view, R.id.optionsCv)
                        if (optionsCv != null) {
                            // The root itself must be a SwipeRefreshLayout; any other root type
                            // throws ClassCastException here instead of the missing-view error.
                            val swipeRefresh = view as SwipeRefreshLayout
                            id = R.id.saveBtn
                            val saveBtn: Button? = ViewBindings.findChildViewById(view, R.id.saveBtn)
                            if (saveBtn != null) {
                                id = R.id.shimmer_view_container
                                val shimmerViewContainer: ShimmerFrameLayout? =
                                    ViewBindings.findChildViewById(view, R.id.shimmer_view_container)
                                if (shimmerViewContainer != null) {
                                    id = R.id.viewFlipper1
                                    val viewFlipper: ViewFlipper? =
                                        ViewBindings.findChildViewById(view, R.id.viewFlipper1)
                                    if (viewFlipper != null) {
                                        // swipeRefresh fills two constructor slots, so the root
                                        // view and the swipe-refresh view are the same object.
                                        return ChangeEnrollmentOptionBinding(
                                            cancelBtn,
                                            saveBtn,
                                            viewFlipper,
                                            errorComposeView,
                                            optionsCv,
                                            actionBtnLv,
                                            swipeRefresh,
                                            swipeRefresh,
                                            shimmerViewContainer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found, because every successful lookup moves
        // it on to the next one.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Set in onAttach. Reading viewModel before then throws UninitializedPropertyAccessException,
     * because the delegate below reads this field when the view model is first accessed.
     */
    lateinit var factory: ViewModelProvider.Factory


    val viewModel: EnrolmentViewModel by viewModels { factory }

    val args: ChangeEnrollmentOptionFragmentArgs by navArgs()

    /**
     * Replaces the options list and action buttons with a Compose error screen. Each call sets
     * fresh content, replacing any earlier error. If binding is null, nothing happens.
     */
    fun showError(
        e: ApiError,
        message: String,
        title: String
    ) {
        binding?.errorComposeView?.run {
            isVisible = true
            binding?.optionsCv?.isVisible = false
            binding?.actionBtnLv?.isVisible = false
            setContent {
                ErrorScreen(title, message, ErrorScreenAction(e))
            }
        }
    }

    /**
     * The host must be a BenefitsActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component =
            (requireActivity() as BenefitsActivity).benefitsComponent
        factory = component.createFactory()
    }

    /**
     * Runs on every resume, including a return from the background, so the options are fetched
     * again each time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        val details = args.benefitDetails
        viewModel.loadEnrolmentOptions(
            benefitId = details.benefitId,
            planId = details.planId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            swipeRefresh.setOnRefreshListener(BenefitRefreshListener(this@run, this@ChangeEnrollmentOptionFragment))
            saveBtn.setOnClickListener(FieldClickListener(this@ChangeEnrollmentOptionFragment, 1))
            cancelBtn.setOnClickListener(PopupActionClickListener(this@ChangeEnrollmentOptionFragment, 1))
        }
        binding?.run {
            //Observers
            viewModel.publicViewState.observe(viewLifecycleOwner, Observer(ChangeEnrollmentStateObserver(this@ChangeEnrollmentOptionFragment)))
            viewModel.enrolmentOptions.observe(viewLifecycleOwner, Observer(EnrollmentOptionsObserver(this, this@ChangeEnrollmentOptionFragment)))
            viewModel.errorEvent.observe(viewLifecycleOwner, Observer(EnrollmentErrorHandler(this@ChangeEnrollmentOptionFragment)))
            viewModel.isProcessing.observe(viewLifecycleOwner, Observer(EnableViewOnChange(this)))
            viewModel.isLoading.observe(viewLifecycleOwner, Observer(LoadingStateSwitcher(this)))
            viewModel.changeEnrollmentResult.observe(viewLifecycleOwner, Observer(ChangeEnrollmentOptionSubmit(this@ChangeEnrollmentOptionFragment)))
        }
    }

    companion object {
        /**
         * Kept in the companion and given the fragment explicitly. requireContext throws
         * IllegalStateException if the fragment is no longer attached when this runs.
         */
        fun showErrorDialog(fragment: ChangeEnrollmentOptionFragment, msg: String) {
            ErrorDialog(
                context = fragment.requireContext(),
                buttonTxt = R.string.error,
                callback = NoOpCallbackSecondary(),
                negativeButtonText = R.string.close,
                icon = R.drawable.ic_red_cross,
                message = msg
            ).show()
        }
    }
}
