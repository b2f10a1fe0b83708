package app.benefits

object ActionToOptedBenefitDetailsFactory {
    fun create(
        benefitId: String,
        optedPlanId: String,
        moduleType: String?
    ): ActionToOptedBenefitDetailsFragment {
        // planId is always the four-letter string "null", not a null reference.
        return ActionToOptedBenefitDetailsFragment(
            benefitId = benefitId,
            optedPlanId = optedPlanId,
            moduleType = moduleType,
            planId = "null"
        )
    }
}
