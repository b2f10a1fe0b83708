package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvovan.nurseapp.R

/**
 * The NavController of the activity's nav host (R.id.nav_host_fragment). Read through the
 * fragment, so it works in onCreate right after setContentView.
 */
fun AppCompatActivity.findNavController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
