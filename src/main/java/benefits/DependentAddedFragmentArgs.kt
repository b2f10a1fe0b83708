package benefits

/** The covered-dependents screen's arguments: the opted plan's details or a past enrolment's. */
typealias DependentAddedFragmentArgs = app.banking.benefits.BenefitDetailsFragmentArgs
