package app.ui.callbacks2

import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.onboarding.login.LoginFragment
import providers.ProviderCallback
import tabs.TabProvider

/**
 * This is the callback that can be used with the ViewPager tabs
 * while implementing the login screen and supporting multiple login methods
 *
 * @param fragment defines the fragment that uses the tabs
 */
class LoginTabConfigurator(val fragment: Any) : ProviderCallback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * fragment must be both a TabProvider and a LoginFragment, or one of the casts throws
     * ClassCastException.
     */
    override fun provide() = (fragment as TabProvider).tabs()

    /**
     * It defines which tab corresponds to which mode of login
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val loginFragment = fragment as LoginFragment
        tab.setText(
            when (position) {
                // Position 0 is email and 1 is phone; any other position throws, so only two tabs
                // are supported.
                0 -> loginFragment.getString(R.string.login_with_email)
                1 -> loginFragment.getString(R.string.login_with_phone)
                else -> throw IllegalStateException("Unknown tab position $position")
            }
        )
    }
}
