package com.pelnora.melvovan.ui.main.banking.banking_home.control_center

import app.databinding.ToolbarBinding
import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import app.ui.base.BaseActivity

// The names ControlCenterActivity wires itself with: the home graph (CoreMapFactory, which holds
// ControlCenterViewModel) built over the root component.

internal fun AppComponentImpl.activityComponent(): WorkerFactoryHolder = homeComponentFactory()

/** Fills BaseActivity's fields and the activity's view-model factory. */
internal fun CoreMapFactory.inject(activity: ControlCenterActivity) {
    component.injectBaseActivity(activity)
    activity.factory = createServiceMap()
}

internal fun BaseActivity.setToolbarTitle(binding: ToolbarBinding, titleId: Int) =
    BaseActivity.setToolbarTitle(this, binding, titleId)
