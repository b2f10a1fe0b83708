package com.pelnora.melvovan.ui.main.account.manage_Notifications

import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder

// The names ManageNotificationsActivity wires itself with: the home graph (CoreMapFactory holds
// ManageNotificationsViewModel) built over the root component.

internal fun AppComponentImpl.manageNotificationsComponent(): WorkerFactoryHolder = homeComponentFactory()

/** Fills BaseActivity's fields and the activity's view-model factory. */
internal fun CoreMapFactory.inject(activity: ManageNotificationsActivity) {
    component.injectBaseActivity(activity)
    activity.factory = createServiceMap()
}
