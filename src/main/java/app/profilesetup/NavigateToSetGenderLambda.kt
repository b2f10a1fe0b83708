/*
 * Callback that, each time it receives Unit, navigates from the birth-date fragment along the
 * action to the set-gender fragment, using that fragment's own nav controller.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment

class NavigateToSetGenderLambda(private val fragment: SetBirthDateFragment) : Function1<Unit, Unit> {
    override operator fun invoke(unit: Unit) {
        NavigationHelper.navigateToAction(
            R.id.navigateToSetGenderFragment,
            fragment.findNavController()
        )
    }
}
