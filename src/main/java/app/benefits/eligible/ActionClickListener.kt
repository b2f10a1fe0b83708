/*
 * Routes one shared click callback to three screens by an integer code. The untyped target is cast
 * to the type that code expects, so a target that does not match its action fails with
 * ClassCastException on click. Plan navigation, filter return and upload hiding share nothing but
 * this dispatch.
 */
package app.benefits.eligible

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment
import com.pelnora.melvovan.ui.main.shifts.FilterActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.DocumentSectionBinding

/**
 * Shared click listener; [action] selects the handler:
 * 0 opens the enrolment options of the selected plan, 1 returns the edited filter
 * to the caller, any other value runs the pre-screening upload click.
 */
class ActionClickListener(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as EligiblePlansHomeFragment).run {
                    // Both the plan id and the plan name must already be selected; if either is
                    // null the click does nothing.
                    val id = selectedPlanId ?: return
                    val name = selectedPlanName ?: return

                    val action = ActionToEnrollmentOptions(
                        benefitId = argsLazy.value.benefitId,
                        planId = id,
                        planName = name
                    )

                    findNavController().navigateIfPresent(action)
                }
            }
            1 -> (target as FilterActivity).run {
                val editFilterResult = Intent().apply {
                    putExtra("filter_modal", filter)
                }
                // The result must be set before finish so that the caller receives the edited
                // filter under the "filter_modal" key.
                setResult(Activity.RESULT_OK, editFilterResult)
                finish()
            }
            else -> PreScreeningFormFragment.hideUploadGroups(target as DocumentSectionBinding)
        }
    }

}
