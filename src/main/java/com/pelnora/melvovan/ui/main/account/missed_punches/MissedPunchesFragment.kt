/*
 * Shows missed-punch requests in three tabs (pending, approved, rejected) using ViewPager2. Each
 * page is a CymeVioShiftsFragment told its status through the "punch_type" argument. The fragment
 * injects itself from the host activity's component on attach and shares the activity-scoped view
 * model. It writes today's formatted date into that view model and observes the date-picker flag
 * that the activity's calendar icon sets.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.MissedPunchesBinding
import app.listeners4.CymeVioShiftsFragment
import app.listeners4.CymeVioViewModel
import app.listeners4.MissedPunchesCalendarLambda
import app.listeners4.MissedPunchesTabConfigurator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class MissedPunchesFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment and the activity share one CymeVioViewModel.
     */
    val viewModel by activityViewModels<CymeVioViewModel> { factory }
    /**
     * Its order defines the tab order and the status each page position gets. It is assigned in
     * onViewCreated before the adapter exists, so createFragment never sees it uninitialized.
     */
    lateinit var punchTypeArray: List<Int>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MissedPunchesBinding.inflate(inflater, container, false)
    }

    /**
     * Injection happens here, before viewModel is first read, because the view-model delegate
     * needs factory. The cast fails if the fragment is hosted by any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity() as MissedPunchesActivity
        activity.missedPunchesComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        punchTypeArray = listOf(R.string.pending, R.string.approved, R.string.rejected)

        // Today's date is stored as day without a leading zero, short month name in the device
        // locale, and four-digit year. It is rewritten on every view creation, so it resets to
        // today whenever the view is rebuilt.
        viewModel.formattedDate = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

        (binding as MissedPunchesBinding?)?.apply {


            val adapter = PunchPagerAdapter(childFragmentManager, lifecycle)
            missedPunchesViewPager.apply {
                // A limit of 3 with only three pages keeps every created page alive, so switching
                // tabs does not recreate them.
                offscreenPageLimit = 3
                this.adapter = adapter
            }

            TabLayoutMediator(
                tabLayout,
                missedPunchesViewPager,
                MissedPunchesTabConfigurator(this@MissedPunchesFragment)
            ).attach()

        }


        (binding as MissedPunchesBinding?)?.apply {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // recreating the view does not stack duplicate observers.
            viewModel.datePickerVisible.observe(
                viewLifecycleOwner,
                MissedPunchesCalendarLambda(this@MissedPunchesFragment)
            )
        }
    }

    inner class PunchPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * This count must match punchTypeArray's size, because createFragment indexes that list by
         * position.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {

            val bundle = Bundle().apply {
                // A resource id that matches neither case falls through to "REJECTED".
                val punchType = when (punchTypeArray[position]) {
                    R.string.approved -> "APPROVED"
                    R.string.pending -> "PENDING"
                    else -> "REJECTED"
                }
                putString("punch_type", punchType)
            }

            return CymeVioShiftsFragment().apply {
                arguments = bundle
            }
        }
    }
}
