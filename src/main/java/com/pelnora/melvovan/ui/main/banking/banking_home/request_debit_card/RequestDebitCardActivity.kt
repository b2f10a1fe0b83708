/*
 * Hosts the debit-card request flow: it builds a HomeComponent, takes user preferences, the user
 * repository and a ViewModel factory from it, and only then calls super.onCreate. The same factory
 * backs both this activity's StyleViewModel and defaultViewModelProviderFactory, so the hosted
 * fragments receive view models from the injected provider map. After inflating and checking the
 * layout it copies an optional re_issue intent flag into the shared view model and sets up the
 * toolbar.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.navigation.ActionClickListener
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.databinding.ActivityRequestCardBinding
import app.databinding.ToolbarBinding
import app.banking.debitcard2.StyleViewModel
import app.di.HomeComponent

class RequestDebitCardActivity : BaseActivity() {

    /**
     * Created lazily, so the factory is read only on first access, after onCreate has assigned it.
     */
    private val viewModel: StyleViewModel by viewModels { factory }

    private lateinit var binding: ActivityRequestCardBinding
    private lateinit var factory: ViewModelProvider.Factory
    private lateinit var component: HomeComponent

    /** The request screens' component, as the fragments name it. */
    val homeComponent: HomeComponent get() = component

    /** The request fragments share this activity's StyleViewModel, built by the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // All lateinit fields must be set before super.onCreate, since fragments restored there
        // may ask for view models through defaultViewModelProviderFactory, and reading factory
        // unset would throw.
        val homeComponent = appComponent.homeComponentBuilder.build()
        component = homeComponent
        val appComponentImpl = homeComponent.appComponentImpl
        userPreferences = appComponentImpl.userPreferencesProvider.get()
        userRepository = appComponentImpl.userRepositoryProvider.get()
        factory = homeComponent.providerMap
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_request_debit_card, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.include
            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
            if (includeView != null) {
                val toolbarBinding = ToolbarBinding.bind(includeView)
                // navHostFragment is checked but not stored; the binding keeps only the root and
                // toolbar.
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.navHostFragment) != null) {
                    val layout = view as LinearLayout
                    binding = ActivityRequestCardBinding(layout, toolbarBinding)
                    setContentView(layout)
                    val intent = intent
                    // When the extra is absent, useDefault keeps its existing value; when present
                    // without a boolean, getBooleanExtra falls back to false.
                    if (intent != null && intent.hasExtra("re_issue")) {
                        viewModel.useDefault = intent.getBooleanExtra("re_issue", false)
                        Log.d("RE_ISSUE", "onCreate:reissue: ${viewModel.useDefault} ")
                    }
                    binding.rowBinding.run {
                        toolbarTitleText.text = getString(R.string.request_debit_card)
                        // The toolbar back button delegates to ActionClickListener with argument
                        // 2.
                        backButton.setOnClickListener(ActionClickListener(this@RequestDebitCardActivity, 2))
                    }
                    // Returning here skips the exception below, which is reached only on a missing
                    // view.
                    return
                }
                // Set after the navHostFragment check fails, so the error names it rather than
                // include.
                missingId = R.id.navHostFragment
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
