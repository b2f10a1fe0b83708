/*
 * True when this destination or any graph that contains it has the given id.
 */
package ui.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

internal fun NavDestination.hasDestinationWithId(id: Int): Boolean {
    return hierarchy.any { destination ->
        destination.id == id
    }
}
