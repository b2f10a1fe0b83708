/*
 * One click listener serves two screens, chosen by kind. Kind 0 navigates from the enrolment
 * congratulation fragment to the add-dependent screen. Any other kind resets the filter activity's
 * filter to its default and redraws its views. target must be the type that kind expects, or the
 * cast throws ClassCastException.
 */
package app.benefits.eligible

import android.view.View
import app.network.error.navigateIfPresent
import app.shifts.ui.ShiftSearchViewModel
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionCongratulationFragment
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class NavigationClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as EnrollmentOptionCongratulationFragment
                fragment.findNavController().navigateIfPresent(
                    ActionToAddDependentFragment(
                        planName = fragment.viewModel.planName ?: "",
                        optionName = fragment.viewModel.optionName,
                        enrolmentDetails = fragment.viewModel.enrolmentOption,
                        optedPlanId = fragment.viewModel.optedPlanId ?: "",
                        benefitId = fragment.viewModel.benefitId ?: ""
                    )
                )
            }
            else -> {
                val act = target as FilterActivity
                // The filter is replaced before applyFilterToViews so that the views are redrawn
                // from the new default.
                act.filter = act.viewModel.createDefaultFilter()
                act.applyFilterToViews()
            }
        }
    }
}
