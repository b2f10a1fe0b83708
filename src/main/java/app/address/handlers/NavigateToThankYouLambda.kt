/*
 * Navigates from the add-address screen to the thank-you destination on each Unit event; the value
 * itself is ignored.
 */
package app.address.handlers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper

class NavigateToThankYouLambda(private val fragment: AddAddressFragment): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // findNavController throws if the fragment has no NavController.
        val navController = fragment.findNavController()
        NavigationHelper.navigateToAction(R.id.navigateToThankYouFragment, navController)
    }
}
