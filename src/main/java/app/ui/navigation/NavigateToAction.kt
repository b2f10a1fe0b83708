package app.ui.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.network.error.navigateIfPresent

/** Takes the action with this id when the current destination has it. */
fun navigateToAction(actionId: Int, navController: NavController) =
    navController.navigateIfPresent(ActionOnlyNavDirections(actionId))
