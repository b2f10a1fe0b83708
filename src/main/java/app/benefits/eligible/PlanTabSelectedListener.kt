package app.benefits.eligible

import app.databinding.EligiblePlansBinding
import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment

class PlanTabSelectedListener(
    private val binding: EligiblePlansBinding,
    private val fragment: EligiblePlansHomeFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * The tab's position is the key into planDetails. A missing key or no data leaves the button and the
     * selection unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.also {
            fragment.viewModel.planDetails.value?.get(it)?.also { planDetails ->
                binding.confirmButton.isEnabled = planDetails.isOptIn == true
                fragment.selectedPlanId = planDetails.id
                fragment.selectedPlanName = planDetails.name
            }
        }
    }
}
