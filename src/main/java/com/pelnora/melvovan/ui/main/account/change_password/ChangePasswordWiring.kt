package com.pelnora.melvovan.ui.main.account.change_password

import app.di.AppComponentImpl
import app.di.CoreMapFactory
import app.di.WorkerFactoryHolder
import changepassword.ChangePasswordViewModel
import di.ViewModelFactory
import javax.inject.Provider

// The names ChangePasswordActivity wires itself with, over the root component.

internal fun AppComponentImpl.activityComponentFactory(): WorkerFactoryHolder = homeComponentFactory()

/** Fills BaseActivity's fields and a factory for the screen's view model (it takes the ApiService). */
internal fun CoreMapFactory.inject(activity: ChangePasswordActivity) {
    component.injectBaseActivity(activity)
    val apiService = component.apiServiceProvider
    activity.factory = ViewModelFactory(mapOf(ChangePasswordViewModel::class.java to Provider { ChangePasswordViewModel(apiService.get()) }))
}
