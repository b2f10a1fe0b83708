/*
 * Runs one of three fragment actions picked by an integer code, casting the BaseFragment target to
 * the fragment that code needs.
 */
package app.listeners4

import android.content.Intent
import android.view.View
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment

class FragmentClickListener2(private val target: BaseFragment<*>, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Code 0 opens the picker with time off; fromCurrent is true here, unlike code 0 in
            // MultiClickListener.
            0 -> (target as CreateRequestFragment).showDatePicker(
                fromDate = false, showTime = false, fromCurrent = true
            )
            // Code 1 opens WebViewActivity with a fixed page passed in the url extra.
            1 -> (target as SignInFragment).startActivity(
                Intent(target.context, WebViewActivity::class.java)
                    .putExtra("url", "https://synapsefi.com/tos")
            )
            else -> (target as AddAddressFragment).activityResultLauncher.launch(Unit)
        }
    }
}
