/*
 * Page adapter for a two-page ViewPager2: position 0 creates EmailLoginFragment and position 1
 * creates PhoneLoginFragment, each as a new instance on every call.
 */
package app.auth.phone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.base.BaseFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Must stay in step with the branches of createFragment; a larger count would reach the
     * throwing branch.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<*> = when (position) {
            0 -> {
                EmailLoginFragment()
            }

            1 -> {
                PhoneLoginFragment()
            }

            else -> {
                // Reached only for a position outside 0..1.
                throw IllegalStateException("Invalid index $position")
            }
        }
        return fragment
    }
}
