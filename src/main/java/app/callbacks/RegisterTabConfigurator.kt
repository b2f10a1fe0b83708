/*
 * Supplies the titles for the registration screen's tabs, reading the string resources through the
 * fragment it is given.
 */
package app.callbacks

import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.onboarding.register.RegisterFragment

class RegisterTabConfigurator(
    val fragment: Any
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val registerFragment = fragment as RegisterFragment
        // Position 0 gets the email label and position 1 the phone label.
        tab.text = when (position) {
            0 -> registerFragment.getString(R.string.with_email)
            1 -> registerFragment.getString(R.string.with_phone)
            else -> {
                // Any other position throws, so the attached pager must not have more than two
                // pages.
                throw IllegalStateException("Unknown tab position $position")
            }
        }
    }

}
