/*
 * Builds the navigation action to the opted benefit details screen from values the caller
 * supplies.
 */
package app.benefits

object ActionToOptedBenefitDetailsFactory {
    fun create(
        benefitId: String,
        optedPlanId: String,
        callingFragmentType: String?
    ): ActionToOptedBenefitDetailsFragment {
        // The caller's fragment type is passed through as moduleType, and planId is always set to
        // the same fixed text.
        return ActionToOptedBenefitDetailsFragment(
            benefitId = benefitId,
            optedPlanId = optedPlanId,
            moduleType = callingFragmentType,
            planId = "null"
        )
    }
}
