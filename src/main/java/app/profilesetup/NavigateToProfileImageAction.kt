/*
 * Navigates from the titles fragment to the add-profile-image screen through the navigation
 * action, using the fragment's own NavController; the Unit argument is unused.
 */
package app.profilesetup

import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R.id as ViewIds
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment

class NavigateToProfileImageAction(private val fragment: SelectTitlesFragment) : Function1<Unit, Unit> {

  override fun invoke(unit: Unit) {
    NavigationHelper.navigateToAction(
      ViewIds.navigateToAddProfileImageFragment, fragment.findNavController())
  }
}
