package com.pelnora.melvovan.ui.main.shifts

import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder

// The names FilterActivity wires itself with: the home graph (CoreMapFactory holds
// ShiftSearchViewModel) built over the root component.

internal fun AppComponentImpl.activityComponentFactory(): WorkerFactoryHolder = homeComponentFactory()

/** Fills BaseActivity's fields and the activity's view-model factory. */
internal fun CoreMapFactory.inject(activity: FilterActivity) {
    component.injectBaseActivity(activity)
    activity.factory = createServiceMap()
}
