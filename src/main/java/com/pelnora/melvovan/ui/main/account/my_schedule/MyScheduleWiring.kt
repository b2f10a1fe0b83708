package com.pelnora.melvovan.ui.main.account.my_schedule

import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder

// The names MyScheduleActivity wires itself with: the home graph (CoreMapFactory holds
// MyScheduleViewModel) built over the root component.

internal fun AppComponentImpl.activityComponent(): WorkerFactoryHolder = homeComponentFactory()

/** Fills BaseActivity's fields and the activity's view-model factory. */
internal fun CoreMapFactory.inject(activity: MyScheduleActivity) {
    component.injectBaseActivity(activity)
    activity.factory = createServiceMap()
}
