/*
 * Shows four benefits tabs (Opted, Eligible, History, FMLA) in a ViewPager2 linked to a TabLayout.
 * The fragment gets its ViewModel factory from the host BenefitsActivity in onAttach, so it must
 * be hosted by that activity. onViewCreated reads and clears the activity's selectEligible flag,
 * then opens on Eligible (index 1) or Opted (index 0). Tab titles come from tabList, whose order
 * must match the positions in BenefitsPagerAdapter.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import androidx.viewpager2.adapter.FragmentStateAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseFragment
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import collections.ListUtils
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedFragment
import app.databinding.BenefitsHomeBinding
import app.pto.TabTextConfigurator
import app.benefits.BenefitsViewModel

class BenefitsHomeFragment : BaseFragment<ViewBinding>() {
	val viewModel by viewModels<BenefitsViewModel> {
		factory
	}
	/**
	 * Assigned in onAttach; `viewModel` must not be read before then.
	 */
	private lateinit var factory: ViewModelProvider.Factory

	override fun createBinding(
		inflater: LayoutInflater, container: ViewGroup?
	): ViewBinding {
		val view = layoutInflater.inflate(R.layout.fragment_benefits_home, container, false)
		// The pager and the tab layout are required; the first one missing is named in the
		// exception.
		var missingId = R.id.benefitsViewPager
		val viewPager = ViewBindings.findChildViewById(view, R.id.benefitsViewPager) as ViewPager2?
		if (viewPager != null) {
			missingId = R.id.tabLayout
			val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
			if (tabLayout != null) {
				return BenefitsHomeBinding(view as ConstraintLayout, viewPager, tabLayout)
			}
		}
		throw NullPointerException(
			"Missing required view with ID: " + view.resources.getResourceName(missingId)
		)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A ClassCastException is thrown here if the host is any other activity.
		val activity = requireActivity() as BenefitsActivity
		factory =
			activity.getBenefitsComponent().createFactory()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val benefitsPagerAdapter = BenefitsPagerAdapter(childFragmentManager, lifecycle)
		// Index order matches createFragment: 0 Opted, 1 Eligible, 2 History, 3 FMLA.
		val tabList = ListUtils.toList(
			arrayOf(
				R.string.opted,
				R.string.eligible,
				R.string.benefits_history,
				R.string.benefits_fmla
			)
		)
		(binding as BenefitsHomeBinding?)?.apply {
			val activity = requireActivity() as BenefitsActivity
			val defaultIndex = if (activity.selectEligible) 1 else DEFAULT_INDEX
			// The request is used once, so coming back to the tabs does not jump to Eligible again.
			activity.selectEligible = false
			viewPager.apply {
				// With a limit of 4, all pages stay created once shown.
				offscreenPageLimit = benefitsPagerAdapter.itemCount
				adapter = benefitsPagerAdapter
			}
			tabLayout.apply {
				val tab = getTabAt(defaultIndex)
				tab?.select()
			}
			// The mediator labels the tabs from tabList and keeps tab selection and pager page in
			// step.
			TabLayoutMediator(
				tabLayout, viewPager,
				TabTextConfigurator(this@BenefitsHomeFragment, tabList, 1)
			).attach()
			// Jumps straight to the default page without a scroll animation, so the pager matches
			// the tab selected earlier.
			viewPager.setCurrentItem(defaultIndex, false)
		}
	}

	private inner class BenefitsPagerAdapter(
		fragmentManager: FragmentManager, lifecycle: Lifecycle
	) : FragmentStateAdapter(
		fragmentManager, lifecycle
	) {
		/**
		 * Must stay equal to the size of tabList and the branches in createFragment.
		 */
		override fun getItemCount() = 4

		override fun createFragment(position: Int): Fragment {
			return when (position) {
				0 -> OptedFragment()
				1 -> EligibleFragment()
				2 -> HistoryFragment()
				3 -> FMLAFragment()
				else -> throw IllegalStateException(
					getString(
						R.string.invalid_index, position
					)
				)
			}
		}
	}

	companion object {
		private const val DEFAULT_INDEX = 0
	}
}
