package helpers

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvovan.nurseapp.R

/** Navigation lookups for activities that host R.id.nav_host_fragment. */
object MessageHelper {
    /** The host's NavController, read through the fragment so it works right after setContentView. */
    fun findNavController(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** findNavController under the name the back handlers call. */
    fun forActivity(activity: AppCompatActivity): NavController = findNavController(activity)
}
