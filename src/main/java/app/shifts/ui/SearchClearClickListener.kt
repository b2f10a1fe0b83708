/*
 * Leaves search mode by resetting the search text in the view model and the field. It also shows
 * the search entry in place of the search bar, hides the keyboard and re-enables refresh.
 */
package app.shifts.ui

import android.view.View
import app.databinding.ShiftsBinding
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class SearchClearClickListener(
    private val binding: ShiftsBinding,
    private val fragment: ShiftsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.searchText.setValue(" ")
        binding.searchEt.setText("")
        binding.clSearch.visibility = View.GONE
        binding.searchCl.root.visibility = View.VISIBLE
        fragment.hideKeyboard()
        binding.refreshLayout.isEnabled = true

    }
}
