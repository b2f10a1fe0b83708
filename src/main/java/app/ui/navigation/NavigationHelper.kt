package app.ui.navigation

import app.network.error.navigateIfPresent
import androidx.navigation.ActionOnlyNavDirections as a_2
import androidx.navigation.NavController as m_2

object NavigationHelper {

    /**
     * Only zero is rejected, as NullPointerException; every other value passes.
     */
    fun requireNonZero(value: Int) {
        if (value == 0) {
            throw NullPointerException()
        }
    }

    fun navigateToAction(actionId: Int, navController: m_2) {
        val action = a_2(actionId)
        navigateIfPresent(navController, action)
    }

    /** The same navigation by action id, under the name some listeners use. */
    fun navigate(actionId: Int, navController: m_2) = navigateToAction(actionId, navController)
}
