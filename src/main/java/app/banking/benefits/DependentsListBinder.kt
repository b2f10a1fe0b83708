/*
 * Renders dependents once they arrive, but only while the fragment still has a view binding.
 */
package app.banking.benefits

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment

class DependentsListBinder(private val fragment: DependentAddedFragment) : (List<DependentInfo>?) -> Unit {
    override fun invoke(dependents: List<DependentInfo>?) {
        fragment.binding?.apply {
            // A null list leaves the card's visibility and content as they were, while an empty
            // list still shows the card.
            dependents?.let { list ->
                dependentsCv.visibility = View.VISIBLE
                dependentsCv.setContent {
                    DependentsComposable(fragment, list)()
                }
            }
        }
    }
}
