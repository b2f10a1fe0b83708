/*
 * Shows the user's dependents list, backed by an EnrolmentViewModel built through a factory from
 * the host BenefitsActivity. onAttach must supply that factory before the view model is first read
 * in onViewCreated. onViewCreated starts a load, wires pull-to-refresh and attaches three
 * observers for view state, the dependents list and error events. Those helper objects receive
 * this fragment, and failures appear either inline as a Compose error screen through showError or
 * as a modal dialog through showErrorDialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import benefits.DependentAddedFragmentArgs
import app.banking.benefits.DependentRefreshListener
import benefits.DependentStateObserver
import app.banking.benefits.DependentsListBinder
import app.banking.benefits.EnrolmentViewModel
import app.banking.benefits.ErrorDispatcher
import app.banking.benefits.NoOpDialogListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.databinding.FragmentDependentAddedBinding
import app.dialogs.ErrorDialog

class DependentAddedFragment : BaseFragment<FragmentDependentAddedBinding>() {
    /**
     * Lateinit, so reading it before onAttach throws; the viewModels delegate reads it only on the
     * first access to viewModel.
     */
    lateinit var factory: ViewModelProvider.Factory

    val viewModel: EnrolmentViewModel by viewModels { factory }

    val args: DependentAddedFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDependentAddedBinding =
        FragmentDependentAddedBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model factory comes from the activity's benefits component
        factory = (requireActivity() as BenefitsActivity).benefitsComponent.createFactory()
    }

    /**
     * Swaps the dependents card for a Compose error screen whose action is built from the
     * ApiError; when binding is null the call does nothing.
     */
    fun showError(e: ApiError, message: String, title: String) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            dependentsCv.visibility = View.GONE

            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    message = message,
                    callbackInvoker = DependentErrorAction(e)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers below are attached; LiveData still hands each
        // observer the current value once it becomes active.
        viewModel.loadDependents(true)
        binding?.apply {
            refreshLayout.setOnRefreshListener(DependentRefreshListener(this, this@DependentAddedFragment))
        }
        binding?.apply {
            // These observers are bound to viewLifecycleOwner, so they are removed when the view
            // is destroyed even if the fragment itself survives.
            viewModel.publicViewState.observe(viewLifecycleOwner, DependentStateObserver(this@DependentAddedFragment))
            viewModel.dependents.observe(viewLifecycleOwner, DependentsListBinder(this@DependentAddedFragment))
            viewModel.errorEvent.observe(viewLifecycleOwner, ErrorDispatcher(this@DependentAddedFragment))
        }
    }

    /**
     * Only the message varies; the title, button text and icon are fixed resources.
     */
    fun showErrorDialog(message: String) {
        ErrorDialog(
            context = requireContext(),
            title = R.string.error,
            rightButtonTxt = R.string.close,
            icon = R.drawable.ic_red_cross,
            listener = NoOpDialogListener(),
            errorMessage = message
        ).show()
    }
}
