/*
 * Checks an SSN typed into a masked numeric field. A nine-digit value is sent through submitSsnJob
 * on the IO dispatcher, and anything else shows a field error. The screen then follows the
 * activity-scoped SecurityViewModel: uiState switches the view flipper to a loader, any value on
 * errorMessage moves on to PIN creation, and failure or connection errors open an error dialog.
 */
package com.pelnora.melvovan.ui.main.banking.security.drale_ren

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentDraleRenBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import security.SecurityViewModel
import security.submitSsnJob

/**
 * security_nav's SSN check (draleRenFragment2), the start for type_create_pin and type_forgot_pin:
 * the SSN goes to checkEligibility; once accepted the PIN creation step opens.
 */
class DraleRenFragment : BaseFragment<FragmentDraleRenBinding>() {

    /**
     * Scoped to the activity, so the PIN creation step reached from here shares this
     * SecurityViewModel.
     */
    val viewModel: SecurityViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDraleRenBinding =
        FragmentDraleRenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.ssnField.inputLayout.setHint(R.string.kyc_ssn_hint)
        // Opens a digit keyboard and masks what is typed, like a password.
        binding.ssnField.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        binding.verifyBtn.setOnClickListener {
            val ssn = binding.ssnField.input.text.toString().replace("-", "")
            // A length other than 9, for example 8 digits, only sets the field error and sends
            // nothing; a later valid tap clears the error.
            if (ssn.length != 9) {
                binding.ssnField.inputLayout.error = getString(R.string.verify_ssn_invalid)
            } else {
                binding.ssnField.inputLayout.error = null
                // The job runs on viewModelScope, not the view's lifecycle, so it continues if the
                // screen's view is destroyed.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.submitSsnJob(ssn) }
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Child 1 shows while loading, and child 0 shows in any other state.
            binding.viewFlipper.displayedChild = if (it is SecurityViewModel.UiState.LoadingState) 1 else 0
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Any value emitted here opens PIN creation, whatever it contains.
            findNavController().navigate(R.id.action_draleRenFragment2_to_pinCreationFragment)
        }
        // Both kinds of failure show the same dialog, using the error's localized message.
        viewModel.failure.observe(viewLifecycleOwner) { showErrorDialog(it) }
        viewModel.connectionError.observe(viewLifecycleOwner) { showErrorDialog(it) }
    }

    private fun showErrorDialog(error: ApiError) {
        ErrorDialog(requireContext(), R.string.error, messageText = error.localizedMessage,
            buttonText = R.string.close, icon = R.drawable.ic_red_cross).show()
    }
}
