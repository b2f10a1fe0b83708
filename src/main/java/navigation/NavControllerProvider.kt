package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The NavController of the graph a fragment sits in. */
object NavControllerProvider {
    fun findNavController(fragment: Fragment): NavController = fragment.findNavController()

    fun provide(fragment: Fragment): NavController = fragment.findNavController()
}
