package app.listeners4

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.network.error.navigateIfPresent as navigateToDirections

/** navigateIfPresent with its argument named as the request details' edit button passes it. */
fun NavController.navigateIfPresent(direction: NavDirections) = navigateToDirections(direction)
