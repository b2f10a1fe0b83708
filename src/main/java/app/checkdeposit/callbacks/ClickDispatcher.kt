/*
 * Routes one click to one of three screens chosen by kind; the target is cast to the expected
 * type, and a mismatched target throws ClassCastException.
 */
package app.checkdeposit.callbacks

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind 0 expects ScanCheckActivity, 1 HomeFragment, any other value DalvarexFragment.
        when (kind) {
            0 -> {
                // ScanCheckActivity: permission launcher
                val scanActivity = target as ScanCheckActivity
                // The outcome of the camera permission request arrives in the activity's
                // permissionLauncher callback, not here.
                scanActivity.permissionLauncher.launch("android.permission.CAMERA")
            }
            1 -> {
                val fragment = target as HomeFragment
                fragment.viewModel.registerConversationListener()
                // The listener is registered before the fragment's current date is set on the view
                // model again.
                fragment.viewModel.setSelectedDate(fragment.currentSelectedDate)
            }
            else -> {
                val fragment = target as DalvarexFragment
                val activity = fragment.requireActivity() as ProfileSetupActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing the profile setup activity keeps it off the back stack after
                // MainActivity opens.
                activity.finish()
            }
        }
    }
}
