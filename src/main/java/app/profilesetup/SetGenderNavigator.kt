/*
 * When called with a Unit event, moves from the gender screen to the category selection screen.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SetGenderFragment

class SetGenderNavigator(private val genderFragment: SetGenderFragment) : Function1<Unit, Unit> {
    override fun invoke(anyObject: Unit) {
        // The move goes through NavigationHelper.safeNavigateTo with the fragment's own
        // NavController.
        NavigationHelper.safeNavigateTo(
            viewId = R.id.navigateToSelectCategoryFragment,
            navController = genderFragment.findNavController()
        )
    }
}
