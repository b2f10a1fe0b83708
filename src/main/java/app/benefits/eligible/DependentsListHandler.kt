/*
 * Reacts to a loaded dependents list. It shows the dependents card and the action buttons, then
 * sets the card's content to a DependentsContentLambda built from that list.
 */
package app.benefits.eligible

import android.view.View
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class DependentsListHandler(
    private val fragment: AddDependentFragment
) : (List<Dependent>?) -> Unit {
    override fun invoke(dependents: List<Dependent>?) {
        fragment.binding?.also {
            // A null list or a missing binding changes nothing. An empty, non-null list still
            // shows the card and the buttons.
            it.takeIf { dependents != null }?.apply {
                dependents?.also { dependents ->
                    dependentsCv.visibility = View.VISIBLE
                    optionActionBtnLv.visibility = View.VISIBLE
                    dependentsCv.setContent { DependentsContentLambda(fragment, dependents)() }
                }
            }
        }
    }
}
