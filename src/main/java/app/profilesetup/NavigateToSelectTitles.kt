/*
 * On invoke, follows the navigateToSelectTitlesFragment action through the
 * SelectCategoryFragment's nav controller; the Unit argument carries no data.
 */
package app.profilesetup

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper

class NavigateToSelectTitles(
    private val fragment: SelectCategoryFragment
) : Function1<Unit, Unit> {
    override fun invoke(unused: Unit) {
        NavigationHelper.navigateToAction(
            R.id.navigateToSelectTitlesFragment,
            fragment.findNavController()
        )
    }
}
