/*
 * Turns a tap on a navigation bar item into navigation to the destination with that item's id,
 * with single-top launch, state restore, animations chosen by destination type and, for items
 * outside the secondary category, a pop back to the start destination.
 */
package ui.navigation

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.melvovan.nurseapp.R
import com.google.android.material.navigation.NavigationBarView

internal class NavItemSelectedListener(
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
        // Needs a current destination with a parent graph; activity destinations take anim
        // resources, others take animator resources.
        if (navController.currentDestination!!.parent!!.findNode(item.itemId) is ActivityNavigator.Destination) {
            builder.setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            builder.setEnterAnim(R.animator.nav_default_enter_anim)
                .setExitAnim(R.animator.nav_default_exit_anim)
                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }
        // Items outside the secondary category pop back to the graph's start destination
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Not inclusive, and the popped entries' state is saved so restore can bring it back
            // later.
            builder.setPopUpTo(
                navController.graph.findStartDestination().id,
                false,
                true
            )
        }

        return try {
            navController.navigate(item.itemId, null, builder.build())

            val destination = navController.currentDestination
            // The item stays selected only if navigation landed where its id lies in the
            // destination's hierarchy; an unknown id's IllegalArgumentException gives false.
            destination != null && destination.hasDestinationWithId(item.itemId)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

}
