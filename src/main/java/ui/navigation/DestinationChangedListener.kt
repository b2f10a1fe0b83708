/*
 * Marks as checked every item of a navigation bar's menu whose id matches the new destination or
 * any graph above it, on each NavController destination change.
 */
package ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

internal class DestinationChangedListener(
    private val viewRef: WeakReference<NavigationBarView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val view = viewRef.get()
        // The view is held weakly; once it is gone, the listener unregisters itself so it stops
        // running.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        var h = 0
        val size = menu.size()
        while (h < size) {
            val item = menu.getItem(h)
            if (destination.hasDestinationWithId(item.itemId)) {
                item.isChecked = true
            }
            h++
        }
    }
}
