/*
 * Handles pull-to-refresh on the enrollment-option screen. It wipes the fragment view model's
 * dependents, text, file and edit/processing state, reloads enrollment options for the benefit and
 * plan held by the argument view model, then hides the spinner.
 */
package app.banking.benefits

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ChangeEnrollmentOptionBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class BenefitRefreshListener(
    private val binding: ChangeEnrollmentOptionBinding,
    private val fragment: ChangeEnrollmentOptionFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {

        // Reset viewmodel values

        fragment.viewModel.dependentPairs.clear()
        fragment.viewModel.enteredText.value = ""
        fragment.viewModel.selectedFile.value = null
        fragment.viewModel.isEditing.value = false
        // postValue applies later on the main thread, unlike the direct value assignments above.
        fragment.viewModel.isProcessing.postValue(false)

        with(fragment.argsViewModel.optedBenefitDetails) {
            fragment.viewModel.loadEnrolmentOptions(
                benefitId = benefitId,
                planId = planId
            )
        }
        binding.swipeRefresh.isRefreshing = false
    }
}
