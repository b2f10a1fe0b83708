/*
 * Callback that, each time it receives Unit, navigates from the first-name fragment along the
 * action to the last-name fragment, using that fragment's own nav controller.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.FirstNameFragment

class NavigateToLastNameLambda(private val fragment: FirstNameFragment) : Function1<Unit, Unit> {
    override operator fun invoke(unit: Unit) {
        NavigationHelper.navigateToAction(
            R.id.navigateToLastNameFragment,
            fragment.findNavController()
        )
    }
}
