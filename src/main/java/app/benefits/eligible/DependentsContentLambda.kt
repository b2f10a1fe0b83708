/*
 * Supplies the Compose content for the dependents card. When the fragment's args view model holds
 * an enrolment option, it draws EnrolmentOptionScreen with the plan and option names, that option,
 * the view model and the given dependents. Opt-in changes go to OptInChangeHandler and relation
 * picks go to RelationSelectedHandler.
 */
package app.benefits.eligible

import androidx.compose.runtime.Composable
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class DependentsContentLambda(
    private val fragment: AddDependentFragment,
    private val dependents: List<Dependent>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no enrolment option, the content is empty.
        fragment.argsViewModel.enrolmentOption?.also {
            EnrolmentOptionScreen(
                fragment.argsViewModel.planName,
                fragment.argsViewModel.optionName,
                it,
                fragment.viewModel,
                dependents,
                OptInChangeHandler(fragment),
                RelationSelectedHandler(fragment)
            )
        }
    }
}
