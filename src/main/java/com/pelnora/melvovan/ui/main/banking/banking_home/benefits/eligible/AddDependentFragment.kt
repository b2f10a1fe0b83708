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
import app.benefits.eligible.DialogActionListener
import app.benefits.eligible.EnrolmentViewModel
import app.databinding.AddDependentBinding2
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

class AddDependentFragment : BaseFragment<ViewBinding>() {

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


    lateinit var factory: ViewModelProvider.Factory
    internal val viewModel: EnrolmentViewModel  by viewModels { factory }
    val argsViewModel: AddDependentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        AddDependentBinding2.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the binding check, so it runs even when no binding exists.
        viewModel.loadOptions()

        val binding = binding as AddDependentBinding2? ?: return
        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading progress then shows through the view
            // flipper instead.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadOptions()
        }
        binding.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding.confirmBtn.setOnClickListener { viewModel.confirmAndAdd() }

        viewModel.screenStateLiveData.observe(viewLifecycleOwner) { handleLoadingState(it) }
        viewModel.dependents.observe(viewLifecycleOwner) { handleDependentList(it) }
        viewModel.submitSuccess.observe(viewLifecycleOwner) { handleNavigation(it) }
        // Both this observer and the progress one write confirmBtn's enabled state, so whichever
        // fires last decides it.
        viewModel.canSubmit.observe(viewLifecycleOwner) { handleButtonState(binding, it) }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { handleLoading(binding, it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
    }

    private fun handleError(it: GraphQl<Dependent>?) {
        // The first message from errorHandling is shown; if there are none, the generic error text
        // is used.
        showError(it?.errorHandling(requireContext())?.firstOrNull() ?: getString(R.string.something_went_wrong))
    }

    private fun handleLoading(binding: AddDependentBinding2, progress: Boolean) = with(binding) {
        confirmBtn.isEnabled = !progress
    }

    private fun handleButtonState(binding: AddDependentBinding2, it: Boolean) =
        binding.confirmBtn.setEnabled(it)


    private fun handleNavigation(it: Boolean) {
        // Only a true value opens the success dialog; navigation waits for the dialog callback.
        if (it) {
            showSuccessDialog(getString(R.string.dependent_request_received_title),getString(R.string.dependent_request_received)) {
                val previousBundle = argsViewModel.previousBundle
                findNavController().navigate(
                    R.id.action_addDependentFragment_to_benefitsViewFragment,
                    bundleOf(
                        Pair("data" ,previousBundle)
                    )
                )
            }
        }
    }

    private fun handleDependentList(data: List<Dependent>) {
        val composeView = (binding as AddDependentBinding2?)?.dependentsCv ?: return
        composeView.setContent {
            // The initial choice is the first item marked selected, else the first item; an empty
            // list gives null.
            val selected = data.firstOrNull {  it.isSelected } ?: data.firstOrNull()
            // remember keeps that first choice across recompositions of this content; a new list
            // resets it through a new setContent.
            val listState by remember { mutableStateOf(selected) }
            DropdownMenu2(dataList = data, listState = listState, onSelected = {
                it?.let {
                    viewModel.selected.value = it
                }
            })
        }
    }

    /**
     * The view model factory must be set here, before `viewModel` is first read in onViewCreated,
     * because `viewModels { factory }` reads this lateinit on first use. The cast means the host
     * activity must be a BenefitsActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = (requireActivity() as BenefitsActivity)
            .benefitsComponent.createFactory()
    }

    private fun handleLoadingState(screenState: ScreenState) {
        val binding = binding as AddDependentBinding2? ?: return
        when (screenState) {
            ScreenState.Loading -> showLoading(binding)
            ScreenState.Success -> showContent(binding)
            is ScreenState.Error -> showErrorView(screenState.error, screenState.message, screenState.title)
            else -> Unit
        }
    }

    private fun showLoading(binding: AddDependentBinding2) = with(binding) {
        // Child 0 is the loading view and child 1 is the content.
        viewFlipper1.displayedChild = 0
    }

    private fun showContent(binding: AddDependentBinding2) = with(binding) {
        viewFlipper1.displayedChild = 1
        refreshLayout.isRefreshing = false
    }

    fun showErrorView(e: ApiError, message:String, title: String) {
        binding?.let {
            with(it as AddDependentBinding2) {
                // Only the error view and the dependents list are switched; the flipper keeps its
                // current child.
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
