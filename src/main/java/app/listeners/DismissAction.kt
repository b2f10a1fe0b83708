package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.EligiblePlansBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment

/** Pull-to-refresh of an eligible benefit's plans: forgets the chosen plan and loads the plans again. */
class DismissAction(
    private val binding: EligiblePlansBinding,
    private val fragment: EligiblePlansHomeFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.root.isRefreshing = false
        fragment.eligiblePlansName.clear()
        fragment.selectedPlanName = null
        fragment.selectedPlanId = null
        fragment.viewModel.loadPlans(fragment.args.benefitId)
    }
}
