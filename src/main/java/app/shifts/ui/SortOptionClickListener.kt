/*
 * Handles picking the nearest-first sort option in the sort bottom sheet: if its check mark is
 * hidden, it shows it, hides the other two checks and posts the nearest-first label paired with
 * true to sortOption.
 */
package app.shifts.ui

import android.view.View
import com.melvovan.nurseapp.R
import app.databinding.SortBottomSheetBinding
import com.pelnora.melvovan.ui.main.shifts.SortBottomSheetFragment

class SortOptionClickListener(
    private val binding: SortBottomSheetBinding,
    private val fragment: SortBottomSheetFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.apply {
            fragment.apply {
                if (nearestCheck.visibility == View.GONE) {
                    nearestCheck.visibility = View.VISIBLE
                    farthestCheck.visibility = View.GONE
                    otherCheck.visibility = View.GONE
                    viewModel.sortOption.postValue(Pair(getString(R.string.nearest_first), true))
                }

                // Runs on every tap, so the sheet closes even when nearest-first was already
                // selected and nothing was posted.
                dismissSheet()
            }
        }
    }
}
