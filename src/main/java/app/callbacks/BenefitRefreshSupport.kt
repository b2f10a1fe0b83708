package app.callbacks

import app.banking.benefits.OptedBenefitDetailsFragmentArgs

/** The benefit's module ("opted" or history) under the name the refresh callback reads. */
internal val OptedBenefitDetailsFragmentArgs.benefitStatus get() = moduleType
