/*
 * Runs one of three actions picked by an integer code, each casting the untyped target to the
 * screen that code expects.
 */
package app.listeners4

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import com.pelnora.melvovan.utils.Constants

class MultiClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other code opens WebViewActivity on the privacy-policy address from Constants, like
        // code 1 in FragmentClickListener2.
        when (type) {
            // Code 0 drops focus and hides the keyboard first, then opens the picker with time on
            // and fromCurrent false.
            0 -> (target as CreateRequestFragment).let {
                it.binding?.root?.focusedChild?.clearFocus()
                it.hideKeyboard()
                it.showDatePicker(fromDate = false, showTime = true, fromCurrent = false)
            }
            // Code 1 opens SecurityActivity with module_type set to type_change_pin; the activity
            // itself serves as the Intent's context.
            1 -> (target as ControlCenterActivity).startActivity(
                Intent(
                    target,
                    SecurityActivity::class.java
                ).putExtra(
                    "module_type",
                    "type_change_pin"
                )
            )
            else -> (target as SignInFragment).startActivity(
                Intent(
                    target.context,
                    WebViewActivity::class.java
                ).putExtra("url", Constants.Urls.privacyPolicyUrl)
            )
        }
    }
}
