package app.shiftdetails.handlers

import android.app.Activity
import android.view.View
import androidx.navigation.NavController

/** The details toolbar's back button: back inside the screen's graph, or closes the screen. */
class ShiftDetailsBackClickListener(private val navController: NavController, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!navController.popBackStack()) activity.finish()
    }
}
