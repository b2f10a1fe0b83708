package app.reimbursement

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment

/* The enrolment-option screen's view model and arguments, as its confirm/cancel listeners read them. */
fun EnrollmentOptionsFragment.getViewModel() = viewModel

fun EnrollmentOptionsFragment.getArgs() = args
