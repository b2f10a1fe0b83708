/*
 * Supplies the three shift tabs to a ViewPager2: 0 is browse, 1 is applied and 2 is completed.
 * getItemCount must match the cases in createFragment, because any other position throws
 * IllegalStateException.
 */
package app.shifts.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseFragment

class ShiftsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): BaseFragment<*> =
        when (position) {
            0 -> BrowseFragment()
            1 -> AppliedShiftsFragment()
            2 -> CompletedShiftsFragment()
            else -> throw IllegalStateException("Invalid index $position")
        }
}
