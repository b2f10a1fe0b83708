/*
 * Shows a screen for adding dependents to a chosen benefit plan, driven by an EnrolmentViewModel.
 * onAttach builds the view-model factory from the host BenefitsActivity, which must happen before
 * the lazily created view model is first read in onViewCreated. onViewCreated starts loading the
 * options, wires the refresh, cancel and confirm controls, and hands each LiveData stream to a
 * handler object. A successful submit shows a dialog that cannot be dismissed, while load errors
 * can replace the dependents card with a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.benefits.eligible.AddDependentFragmentArgs
import app.benefits.eligible.AddDependentLoadingHandler
import app.benefits.eligible.ButtonEnabledObserver
import app.benefits.eligible.DependentErrorHandler
import app.benefits.eligible.DependentsListHandler
import app.benefits.eligible.LoadingStateObserver
import app.benefits.eligible.NavigateToBenefitsHome
import app.benefits.eligible.DialogActionListener
import app.benefits.eligible.EnrolmentViewModel
import app.databinding.FragmentAddDependentBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

class AddDependentFragment : BaseFragment<FragmentAddDependentBinding>() {

    /**
     * Shows the message in a closable error dialog; the same ErrorDialog class also serves the
     * success dialog below.
     */
    fun showError(message: String) {
        ErrorDialog(
            context = requireContext(),
            titleRes = R.string.error,
            messageTxt = message,
            iconResource = R.drawable.ic_red_cross,
            buttonRes = R.string.close,
            positiveListener = DialogActionListener()
        ).show()
    }


    /**
     * Set in onAttach; reading viewModel before then throws because this lateinit field is still
     * unset.
     */
    lateinit var factory: ViewModelProvider.Factory
    internal val viewModel: EnrolmentViewModel  by viewModels { factory }
    /**
     * Supplies optedPlanId, the plan the new dependents are added to on confirm.
     */
    val argsViewModel: AddDependentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddDependentBinding =
        FragmentAddDependentBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadOptions()

        // BaseFragment exposes a nullable binding; if it is null, no listeners or observers are
        // attached.
        val binding = binding ?: return
        binding.refreshLayout.setOnRefreshListener {
            // Clears the pull-to-refresh spinner at once instead of waiting for loadOptions to
            // finish.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadOptions()
        }
        binding.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        // The plan id is read from the navigation arguments on each click.
        binding.confirmBtn.setOnClickListener { viewModel.confirmAndAdd(argsViewModel.optedPlanId) }

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed while the fragment stays alive.
        viewModel.screenStateLiveData.observe(viewLifecycleOwner, AddDependentLoadingHandler(this))
        viewModel.dependents.observe(viewLifecycleOwner, DependentsListHandler(this))
        viewModel.canSubmit.observe(viewLifecycleOwner, ButtonEnabledObserver(binding))
        viewModel.submitLoading.observe(viewLifecycleOwner, LoadingStateObserver(binding))
        // Each emission of submitSuccess opens another success dialog.
        viewModel.submitSuccess.observe(viewLifecycleOwner) { showRequestReceived() }
        viewModel.errorEvent.observe(viewLifecycleOwner, DependentErrorHandler(this))
    }

    /** "Request received", then back to the benefits tabs. */
    private fun showRequestReceived() {
        // Because cancelable is false, the close button's navigation back to the benefits home is
        // the only way out.
        ErrorDialog(
            context = requireContext(),
            titleRes = R.string.dependent_request_received_title,
            messageTxt = getString(R.string.dependent_request_received),
            iconResource = R.drawable.ic_complete,
            buttonRes = R.string.close,
            positiveListener = { NavigateToBenefitsHome(this)(Unit) },
            cancelable = false
        ).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BenefitsActivity, otherwise the cast throws.
        factory = (requireActivity() as BenefitsActivity)
            .benefitsComponent.createFactory()
    }

    fun showErrorView(e: ApiError, message:String, title: String) {
        binding?.let {
            with(it) {
                // Hides the dependents card in favour of the error view; this method never
                // switches them back.
                errorComposeView.visibility = View.VISIBLE
                dependentsCv.visibility = View.GONE
                errorComposeView.setContent {
                    ErrorScreen(
                        title = title,
                        description = message,
                        action = ErrorRetryAction(e)
                    )
                }
            }
        }
    }
}
