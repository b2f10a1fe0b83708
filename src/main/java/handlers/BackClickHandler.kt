package handlers

import android.view.View
import androidx.navigation.NavController

/**
 * Toolbar back of a nav-graph host: goes up one destination. [kind] is the host's click code
 * (2 = profile-setup toolbar); every kind goes up.
 */
class BackClickHandler(private val navController: NavController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        navController.navigateUp()
    }
}
