package setup

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import com.pelnora.melvovan.ui.main.MainActivity

/**
 * Skip on the profile-setup toolbar (shown only on the credentials step): leaves setup for the
 * main screen and removes setup from the back stack. [navController] is the setup graph's.
 */
class SkipClickHandler(private val navController: NavController, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
