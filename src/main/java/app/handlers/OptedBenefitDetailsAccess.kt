package app.handlers

import app.banking.benefits.EnrolmentViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

/** The opted benefit details screen's view model, as the click handlers of that screen read it. */
fun OptedBenefitDetailsFragment.getViewModel(): EnrolmentViewModel = viewModel
