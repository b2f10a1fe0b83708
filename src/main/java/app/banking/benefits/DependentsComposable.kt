/*
 * Renders the dependent summary for the dependent-added screen from the fragment's argument view
 * model. The opted benefit details and the history details are passed as separate arguments, and
 * at most one of them is non-null. The view model and the dependents list come from the fragment
 * and the constructor.
 */
package app.banking.benefits

import androidx.compose.runtime.Composable
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment

class DependentsComposable : @Composable () -> Unit {

    val dependents: List<Dependent>
    val fragment: DependentAddedFragment

    constructor(fragment: DependentAddedFragment, dependents: List<Dependent>) {
        this.fragment = fragment
        this.dependents = dependents
    }

    @Composable
    override fun invoke() {
        // Shows the opted benefit when present, else the benefit from history
        val fragment = this.fragment
        val benefitDetails = fragment.argsViewModel.value.benefitDetails
        if (benefitDetails != null) {
            // History details are deliberately null here, so the summary only has the opted
            // benefit to draw from.
            val historyDetails = null
            renderDependentSummary(fragment.viewModel, benefitDetails, historyDetails, dependents)
        } else {
            // The opted details are null on this branch; history details may also be null if
            // neither source was set.
            val optedDetails = null
            val historyDetails = this.fragment.argsViewModel.value.historyBenefitDetails
            renderDependentSummary(this.fragment.viewModel, optedDetails, historyDetails, this.dependents)
        }
    }
}
