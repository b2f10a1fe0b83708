/*
 * Handles a click on the chip that clears the chosen category: unless the view model's selection
 * is locked, it nulls the selected category, hides the chip layout and refreshes the continue
 * button.
 */
package app.profilesetup

import android.view.View
import app.databinding.SelectCategoryBinding
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment

class ChipClearListener(val binding: SelectCategoryBinding, val fragment: SelectCategoryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clears the selected category unless the selection is locked
        if (!fragment.viewModel.isSelectionLocked) {
            fragment.viewModel.selectedCategory = null
            binding.selectedChipLayout.visibility = View.GONE
            fragment.updateContinueButton()
        }
    }
}
