/*
 * Clears the selected title chip. When the address is not valid, it drops the selected
 * sub-category, hides the chip layout and refreshes Continue; otherwise the click does nothing.
 */
package app.profilesetup

import android.view.View
import app.databinding.SelectTitlesBinding
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment

class TitleChipClearClickListener(
  private val binding: SelectTitlesBinding,
  private val fragment: SelectTitlesFragment
) : View.OnClickListener {

  override fun onClick(v: View?) {
    if (!fragment.viewModel.isAddressValid) {
      fragment.viewModel.selectedSubCategory = null
      binding.selectedChipLayout.visibility = View.GONE
      fragment.updateContinueButton()
    }
  }
}
