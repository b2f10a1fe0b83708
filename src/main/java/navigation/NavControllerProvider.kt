package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of the graph a fragment sits in. Callers ask for it under several names; all
 * give the same controller.
 */
object NavControllerProvider {
    fun findNavController(fragment: Fragment): NavController = fragment.findNavController()

    fun provide(fragment: Fragment): NavController = fragment.findNavController()

    fun of(fragment: Fragment): NavController = fragment.findNavController()

    fun from(fragment: Fragment): NavController = fragment.findNavController()

    fun find(fragment: Fragment): NavController = fragment.findNavController()

    fun get(fragment: Fragment): NavController = fragment.findNavController()

    fun getNavController(fragment: Fragment): NavController = fragment.findNavController()

    fun navController(fragment: Fragment): NavController = fragment.findNavController()
}
