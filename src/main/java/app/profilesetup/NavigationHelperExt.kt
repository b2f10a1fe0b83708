package app.profilesetup

import androidx.navigation.NavController
import app.ui.navigation.NavigationHelper

/** Takes the wizard's next-step action only when the current destination has it (a second tap does nothing). */
fun NavigationHelper.safeNavigateTo(viewId: Int, navController: NavController) = navigateToAction(viewId, navController)
