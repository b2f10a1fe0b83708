/*
 * Flag-switched click listener in which the flag picks both the branch and the type the untyped
 * target is cast to. Flag 0 navigates up from the create-request screen. Flag 1 opens the security
 * screen and asks it to create a PIN. Flag 2 forwards to the shift adapter's own listener, and any
 * other value opens the terms page in the web view.
 */
package app.listeners4

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import com.pelnora.melvovan.utils.Constants
import app.home.actions.MyShiftsAdapter

class NavigationClickListener(
    private val fragment: Any, private val flag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any flag outside 0 to 2 falls into the sign-in branch, so a wrong flag shows up there as
        // a ClassCastException.
        when (flag) {
            0 -> {
                val createRequestFragment = (fragment as CreateRequestFragment)
                createRequestFragment.findNavController().navigateUp()
            }
            1 -> {
                val launchSecurityScreen = (fragment as ControlCenterActivity)
                // The activity is its own Context here, unlike the fragment branches, which pass
                // their context.
                launchSecurityScreen.startActivity(
                    Intent(launchSecurityScreen, SecurityActivity::class.java)
                        .putExtra(
                            "module_type",
                            "type_create_pin"
                        )
                )
            }
            2 -> {
                val listener = (fragment as MyShiftsAdapter)
                // The click is not handled in this class; the adapter's listener decides what
                // browsing shifts does.
                listener.listener.onBrowseShiftsClicked()
            } else -> {
                val acceptTermsScreen = (fragment as SignInFragment)
                acceptTermsScreen.startActivity(
                    Intent(acceptTermsScreen.context, WebViewActivity::class.java)
                        .putExtra(
                            "url",
                            Constants.Urls.termsUrl
                        )
                )
            }
        }
    }
}
