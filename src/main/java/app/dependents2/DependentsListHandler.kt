/*
 * Observes the dependents list. A non-empty list is submitted to the adapter and shown with a
 * count title. A null or empty list reveals the no-dependents view and the action button.
 */
package app.dependents2

import android.view.View
import app.databinding.DependentsFragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment

class DependentsListHandler(
    private val binding: DependentsFragmentBinding,
    private val fragment: DependentsFragment
) : Function1<List<Dependent>?, Unit> {
    override fun invoke(list: List<Dependent>?) {
        // isNullOrEmpty sends both null and an empty list to the else branch.
        if (!list.isNullOrEmpty()) {
            binding.dependentsGroup.visibility = View.VISIBLE
            binding.dependentsRv.visibility = View.VISIBLE
            fragment.adapter.submitList(list)
            // The title is formatted with list.size; for example, three dependents pass 3 to
            // my_dependents.
            binding.titleText.text = fragment.getString(R.string.my_dependents, list.size)
        } else {
            binding.noDependentLV.visibility = View.VISIBLE
            binding.actionBtnLv.visibility = View.VISIBLE
        }
    }
}
