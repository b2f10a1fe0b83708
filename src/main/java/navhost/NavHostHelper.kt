package navhost

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.network.error.findNavController as hostNavController

/** The NavController of an activity's NavHostFragment (the activity's layout holds exactly one). */
object NavHostHelper {
    fun findNavController(activity: FragmentActivity): NavController = hostNavController(activity)
}
