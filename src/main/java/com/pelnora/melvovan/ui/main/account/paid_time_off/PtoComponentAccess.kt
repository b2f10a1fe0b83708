package com.pelnora.melvovan.ui.main.account.paid_time_off

import app.di.AppComponent2
import app.di.PtoActivityComponent

/** The factory of the paid-time-off screens' component, under the name PaidTimeOffActivity asks for. */
fun AppComponent2.androidActivityComponent(): PtoActivityComponent.Factory = PtoActivityComponent.Factory(this)
