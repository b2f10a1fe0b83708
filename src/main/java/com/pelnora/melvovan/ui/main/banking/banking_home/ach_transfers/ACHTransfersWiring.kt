package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers

import app.di.AppComponentImpl
import app.di.ReimbursementComponent
import app.di.ReimbursementComponentFactory

/** The ACH graph's factory: each create() builds a ReimbursementComponent over the app component. */
fun AppComponentImpl.createComponent(): ReimbursementComponentFactory = reimbursementComponentFactory()

/** Fills the activity's preferences and repository from the app component. */
fun ReimbursementComponent.inject(activity: ACHTransfersActivity) = container.injectBaseActivity(activity)
