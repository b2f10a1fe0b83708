/*
 * One click listener class serves three unrelated views, with the branch chosen by an integer flag
 * given at construction. The untyped target is cast to whatever type that branch expects. Flag 0
 * opens a date picker on the missed-punch edit screen, flag 1 opens a privacy page in the in-app
 * web view, and any other flag toggles a checkbox.
 */
package app.listeners4

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import app.databinding.CheckBoxItemBinding

class FragmentClickListener(
    private val fragment: Any, private val flag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag and the target must match. Passing flag 1 with a checkbox binding, for example,
        // throws a ClassCastException when the view is clicked, not when the listener is built.
        when (flag) {
            0 -> {
                val editMissedPunchesFragment = (fragment as EditMissedPunchesFragment)
                editMissedPunchesFragment.showDatePicker(
                    isClockIn = false
                )
            }
            1 -> {
                val loginFragment = (fragment as SignInSignUpWithPhoneFragment)
                loginFragment.startActivity(
                    Intent(loginFragment.context, WebViewActivity::class.java)
                        .putExtra(
                            "url",
                            "https://synapsefi.com/privacy"
                        )
                )
            } else -> {
                val itemBinding = (fragment as CheckBoxItemBinding)
                itemBinding.checkBox.isChecked =
                    !itemBinding.checkBox.isChecked
            }
        }
    }
}
