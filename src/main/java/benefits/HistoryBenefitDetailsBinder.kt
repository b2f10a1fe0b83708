package benefits

/** Binds a past enrolment's details into the opted benefit details screen. */
typealias HistoryBenefitDetailsBinder = app.banking.benefits.OptedBenefitDetailsBinder2
