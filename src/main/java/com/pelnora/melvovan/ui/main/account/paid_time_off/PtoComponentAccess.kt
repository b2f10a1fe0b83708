package com.pelnora.melvovan.ui.main.account.paid_time_off

import app.di.AppComponentImpl
import app.di.PtoActivityComponent

/** The factory of the paid-time-off screens' component, under the name PaidTimeOffActivity asks for. */
fun AppComponentImpl.androidActivityComponent(): PtoActivityComponent.Factory = PtoActivityComponent.Factory(this)
