/*
 * Wraps the app's findNavController helper in an object, for looking up an activity's
 * NavController.
 */
package navhost

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.network.error.findNavController as hostNavController

/** The NavController of the activity's NavHostFragment. */
object NavHostLookup {
    /**
     * The helper is renamed on import so its name does not clash with this method.
     */
    fun findNavController(activity: FragmentActivity): NavController = hostNavController(activity)
}
