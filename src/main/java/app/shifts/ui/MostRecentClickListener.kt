/*
 * Selects the most recent sort on click. Only when the employer spinner is hidden does it show
 * that spinner, hide the other pickers and post the sort option; the keyboard is hidden on every
 * click.
 */
package app.shifts.ui

import android.view.View
import app.databinding.SortBottomSheetBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.SortBottomSheetFragment

class MostRecentClickListener(
    private val binding: SortBottomSheetBinding,
    private val fragment: SortBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.spinnerEmployer.visibility == View.GONE) {
            binding.spinnerEmployer.visibility = View.VISIBLE
            binding.dropdown.visibility = View.GONE
            binding.spinnerJob.visibility = View.GONE
            fragment.viewModel.sortOption.setValue(Pair( fragment.getString(R.string.most_recent), true))

        }

        fragment.hideKeyboard()
    }
}
