/*
 * Hosts the dependents list inside DependentsActivity, and its view model comes from the
 * activity's dependentsComponent. The screen reacts only through the four LiveData observers wired
 * in onViewCreated, each handing this fragment or its binding to a handler class. fetchDependents
 * runs each time the view is created, so coming back to the list reloads it.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentDependentsBinding
import app.dependents.DependentsRefreshListener
import app.dependents2.DependentsErrorHandler
import app.dependents2.DependentsListHandler
import app.dependents2.DependentsLoadingStateHandler
import app.dependents2.DependentsRetryHandler
import app.dependents2.DependentsViewModel
import app.dependents2.EmptyAlertListener
import app.dependents2.ScreenClickListener
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R

/**
 * The dependents list (start of the dependents graph): pull to refresh, tap a row to view it, edit or
 * delete it from the row, or add a new one. Deleting refetches the list.
 */
class DependentsFragment : BaseFragment<FragmentDependentsBinding>() {

    lateinit var factory: ViewModelProvider.Factory

    /**
     * Renaming the JVM getter lets the explicit getViewModel below exist without clashing with the
     * property's own getter.
     */
    @get:JvmName("dependentsViewModel")
    val viewModel by viewModels<DependentsViewModel> { factory }

    /**
     * Made once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView.
     */
    val adapter = DependentsAdapter(DependentActionListener(this))

    fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDependentsBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here, before onViewCreated first reads viewModel, because the viewModels delegate
        // reads factory lazily on first use; the cast requires DependentsActivity as host.
        factory = (requireActivity() as DependentsActivity).dependentsComponent.createServiceMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable in BaseFragment; with no binding nothing is wired.
        val binding = binding ?: return
        binding.dependentsRv.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(DependentsRefreshListener(this, binding))
        binding.addDependentBtn.setOnClickListener(ScreenClickListener(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, DependentsLoadingStateHandler(this))
        viewModel.dependents.observe(viewLifecycleOwner, DependentsListHandler(binding, this))
        viewModel.messageEvent.observe(viewLifecycleOwner, DependentsErrorHandler(this))
        viewModel.deleteSuccess.observe(viewLifecycleOwner, DependentsRetryHandler(this))
        viewModel.fetchDependents()
    }

    /** Replaces the list with the error view; its button runs the error's retry. */
    fun showErrorView(error: ApiError, message: String?, statusCode: String) {
        // After the view is destroyed binding is null and the call does nothing.
        val errorView = binding?.errorComposeView ?: return
        errorView.visibility = View.VISIBLE
        errorView.setContent { ErrorScreen(statusCode, message, CallbackInvoker(error)) }
    }

    fun showErrorDialog(message: String) {
        ErrorDialog(requireContext(), R.string.error, message, R.string.close, null, R.drawable.ic_red_cross,
            EmptyAlertListener()).show()
    }
}
