package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/** The NavController of an activity's main nav host (R.id.nav_host_fragment). */
object NavigationExtension {
    fun getNavControllerMain(activity: AppCompatActivity): NavController = activity.findNavController()
}
