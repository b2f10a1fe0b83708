package app.listeners

import app.banking.benefits.ChangeEnrollmentOptionFragmentArgs
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

/* The change-enrolment screen's arguments, as its save listener reads them. */
val ChangeEnrollmentOptionFragment.navArgs: ChangeEnrollmentOptionFragmentArgs get() = args

val ChangeEnrollmentOptionFragmentArgs.benefit: OptedBenefitDetails get() = benefitDetails
