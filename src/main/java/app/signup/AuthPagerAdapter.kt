/*
 * Feeds a two-page ViewPager2 on the sign-up screen. Page 0 is the e-mail form and page 1 the
 * phone form; each fragment is created on demand.
 */
package app.signup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AuthPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Must equal the number of branches below. A count of 3 would send position 2 to the throwing
     * branch.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            0 -> EmailRegisterFragment()

            1 -> PhoneRegisterFragment()

            else -> {
                // Reached only when the pager asks for a position outside 0..1.
                throw IllegalStateException("Invalid index $position")
            }
        }
    }
}
