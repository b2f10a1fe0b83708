/*
 * Binds non-null plan details into the fragment, then shows the plan name and details views. A
 * null value leaves the screen unchanged.
 */
package app.banking.benefits

import androidx.core.view.isVisible
import app.databinding.OptedPlanDetailsBinding
import com.pelnora.melvovan.data.model.PlanDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedPlanDetailsFragment

class PlanDetailsObserver(
    private val binding: OptedPlanDetailsBinding,
    private val fragment: OptedPlanDetailsFragment
) : Function1<PlanDetails?, Unit> {
    override fun invoke(details: PlanDetails?) {
        details?.apply {
            fragment.bindPlanDetails(this)
            binding.optedPlanNameTv.isVisible = true
            binding.detailsLv.isVisible = true
        }
    }
}
