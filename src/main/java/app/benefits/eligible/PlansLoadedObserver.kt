/*
 * Reacts to a loaded plan list by showing the plan count, building one pager tab per plan and
 * selecting the first plan. Plan names are appended to the fragment's eligiblePlansName list, and
 * both the displayed count and the tab count are then read from that list. Later tab changes are
 * handed to PlanTabSelectedListener.
 */
package app.benefits.eligible

import android.view.View
import app.tabs.TabTitleFactory
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.data.model.PlanDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment
import app.databinding.EligiblePlansBinding

class PlansLoadedObserver(
    private val binding: EligiblePlansBinding,
    private val fragment: EligiblePlansHomeFragment,
) : (List<PlanDetails>) -> Unit {
    override fun invoke(plansList: List<PlanDetails>) {
        // Collect the name of every plan
        plansList.forEach {
            fragment.eligiblePlansName.add(it.name)
        }

        // The benefit name comes from plansList[0], so the list must not be empty; the count shown
        // comes from the accumulated name list.
        binding.plansCountTv.text = fragment.getString(
            R.string.benefit_plans_count,
            plansList[0].benefitName,
            fragment.resources.getQuantityString(
                R.plurals.plans_count,
                fragment.eligiblePlansName.size,
                fragment.eligiblePlansName.size
            ),
        )

        with(fragment) {
            this.binding?.let { binding ->
                val pagerAdapter =
                    PlansPagerAdapter(this.childFragmentManager, this.lifecycle)
                val numberOfTabs = eligiblePlansName.size
                // A page limit equal to the tab count keeps every plan page alive while the user
                // swipes.
                binding.eligibleViewPager.offscreenPageLimit = numberOfTabs
                binding.eligibleViewPager.adapter = pagerAdapter
                val tabTitleFactory = TabTitleFactory(this)
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.eligibleViewPager,
                    tabTitleFactory,
                ).attach()
                binding.eligibleViewPager.setCurrentItem(0, false)

                // The initial state follows the first plan in the view model. The confirm button
                // is enabled only when that plan is opt-in, and its id and name become the
                // selection that the confirm click needs.
                val isEnable = viewModel.planDetails.value?.get(0)?.isOptIn ?: false
                binding.confirmBtn.isEnabled = isEnable
                viewModel.planDetails.value?.get(0)?.let {
                    selectedPlanId = it.id
                    selectedPlanName = it.name
                }

                binding.tabLayout.addOnTabSelectedListener(
                    PlanTabSelectedListener(
                        binding = binding,
                        fragment = this@PlansLoadedObserver.fragment
                    )
                )
            }
        }
        binding.detailsGrp.visibility = View.VISIBLE
        binding.eligibleViewPager.visibility = View.VISIBLE

    }
}
