package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melvovan.nurseapp.R

/** The NavController of an activity's nav host (the layout's nav_host_fragment). */
object ActivityNavControllerProvider {
    fun getNavController(activity: Activity): NavController = activity.findNavController(R.id.nav_host_fragment)
}
