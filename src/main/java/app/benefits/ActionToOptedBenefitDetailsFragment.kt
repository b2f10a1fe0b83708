/*
 * Describes the navigation action to the opted benefit details screen, and packs its four
 * identifiers into the action's argument bundle.
 */
package app.benefits

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class ActionToOptedBenefitDetailsFragment(
    val benefitId: String,
    val optedPlanId: String,
    val moduleType: String?,
    val planId: String?,
) : NavDirections {

    override val actionId: Int get() = R.id.actionToOptedBenefitDetailsFragment

    /**
     * Rebuilt on each read; moduleType and planId may be null, and their keys are still written.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString("benefitId", benefitId)
            putString("optedPlanId", optedPlanId)
            putString("moduleType", moduleType)
            putString("planId", planId)
        }
}
