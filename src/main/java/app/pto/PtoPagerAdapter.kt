/*
 * Supplies the two pages of a ViewPager2: position 0 shows the leave balance fragment and position
 * 1 the leave history fragment.
 */
package app.pto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.leave.LeaveBalanceFragment
import app.ui.LeaveHistoryFragment

class PtoPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager,lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> LeaveBalanceFragment()
            1 -> LeaveHistoryFragment()
            else -> {
                // Only reached if the item count and the positions above fall out of step.
                throw IllegalStateException("Invalid index $position")
            }
        }
    }
}
