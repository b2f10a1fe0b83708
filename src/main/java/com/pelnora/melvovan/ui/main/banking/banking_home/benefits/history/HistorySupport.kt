package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history

/** A past enrolment's start and end dates as shown on its row ("MM/dd/yyyy"). */
val com.pelnora.melvovan.data.model.BenefitsHistory.formattedPlanStartDate: String get() = getFormattedPlanStartDate()
val com.pelnora.melvovan.data.model.BenefitsHistory.formattedPlanEndDate: String get() = getFormattedPlanEndDate()
