package com.pelnora.melvovan.ui.main.account.my_schedule

/** The error screen's retry action, under the name MyScheduleActivity uses. */
internal typealias RetryAction = OptionalCallbackInvoker
