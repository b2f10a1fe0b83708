package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.LastNameFragment

/**
 * Navigates from the LastNameFragment to the birth date screen.
 *
 * @param lastNameFragment The instance of the LastNameFragment
 */
class LastNameNavigator(private val lastNameFragment: LastNameFragment) : Function1<Unit, Unit> {
    /**
     * Called with the navigation event.
     */
    override fun invoke(anyObject: Unit) {
        // Each Unit event navigates once to the birth date screen through NavigationHelper.
        NavigationHelper.safeNavigateTo(
            viewId = R.id.navigateToSetBirthDateFragment,
            navController = lastNameFragment.findNavController()
        )
    }

}
