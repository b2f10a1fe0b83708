package app.benefits

/** Directions from the opted list (and history) to one opted benefit's details. */
object OptedFragmentDirections {
    /** [enrolmentState] is the details screen's moduleType ("opted" or "history"). */
    fun actionToOptedBenefitDetailsFactory(
        benefitId: String,
        optedPlanId: String,
        enrolmentState: String?
    ): ActionToOptedBenefitDetailsFragment =
        ActionToOptedBenefitDetailsFactory.create(benefitId, optedPlanId, enrolmentState)
}
