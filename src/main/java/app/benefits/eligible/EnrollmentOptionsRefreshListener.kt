/*
 * On swipe-to-refresh, hides the spinner first, then asks the view model to select the plan again
 * using the benefit and plan IDs from the fragment's navigation args.
 */
package app.benefits.eligible

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment
import app.databinding.FragmentEnrollmentOptionsBinding

class EnrollmentOptionsRefreshListener(
    private val binding: FragmentEnrollmentOptionsBinding,
    private val fragment: EnrollmentOptionsFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.selectPlan(fragment.args.benefitId, fragment.args.planId)
    }
}
