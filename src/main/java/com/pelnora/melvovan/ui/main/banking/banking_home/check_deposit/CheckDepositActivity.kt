/*
 * Sets up the check deposit screen. onCreate builds an ActivityComponentImpl, takes the
 * preferences, session manager, user repository and view model factory from it, then calls
 * super.onCreate and inflates the layout. Fragments reach the component through
 * checkDepositComponent.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.di.ActivityComponent2
import app.dashboard.ActivityComponentImpl
import app.reimbursement3.ReimbursementViewModel

class CheckDepositActivity : BaseActivity() {
    /**
     * Assigned in onCreate. The viewModels delegate reads it only on first access, so touching
     * viewModel before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    lateinit var component: ActivityComponent2

    /** The check deposit screens' component, as the fragments name it. */
    val checkDepositComponent get() = component

    private val viewModel: ReimbursementViewModel by viewModels {
        factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the activity component and inject the base and activity dependencies
        val activityComponentFactory = baseApplication().activityComponentFactory()
        val activityComponent = ActivityComponentImpl(activityComponentFactory.appComponentImpl)
        component = activityComponent
        val appComponentImpl = activityComponent.appComponentImpl
        appPreferences = appComponentImpl.appPreferencesProvider.get()
        sessionManager = appComponentImpl.sessionManagerProvider.get()
        userRepository = appComponentImpl.apiServiceProvider.get()
        factory = activityComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        // Force creation of the view model
        viewModel
        val view = layoutInflater.inflate(R.layout.activity_check_deposit, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout's root view is not a LinearLayout.
        setContentView(view as LinearLayout)
    }
}
