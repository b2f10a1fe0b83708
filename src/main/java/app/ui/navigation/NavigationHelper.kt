/*
 * Wraps a bare action id in ActionOnlyNavDirections and hands it, with the given controller, to
 * navigateIfPresent. navigate is an alias for the same call, and requireNonZero throws when given
 * zero.
 */
package app.ui.navigation

import app.network.error.navigateIfPresent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController

object NavigationHelper {

    fun requireNonZero(value: Int) {
        if (value == 0) {
            throw NullPointerException()
        }
    }

    fun navigateToAction(actionId: Int, navController: NavController) {
        val action = ActionOnlyNavDirections(actionId)
        navigateIfPresent(navController, action)
    }

    /** The same navigation by action id, under the name some listeners use. */
    fun navigate(actionId: Int, navController: NavController) = navigateToAction(actionId, navController)
}
