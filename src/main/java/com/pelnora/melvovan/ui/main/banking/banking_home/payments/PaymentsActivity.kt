/*
 * Hosts the payment screens: it builds the dependency map and view-model factory, inflates the
 * layout and toolbar, then fills a navigation graph whose start screen depends on the launch
 * intent. The instant-pay parcel from the intent is stored on the activity-scoped
 * DashboardViewModel, which the hosted fragments share. A destination listener keeps the toolbar
 * title in step with the current screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.clicks.NavigationClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DorroVoStats
import app.dashboard.DashboardViewModel
import app.databinding.PaymentsBinding
import app.databinding.ToolbarBinding
import app.di.CoreMapFactory
import navhost.NavHostLookup

class PaymentsActivity : BaseActivity() {
    /**
     * Scoped to this activity and built by factory; the lambda runs only on first access, so
     * factory must be assigned before the view model is first read.
     */
    private val viewModel: DashboardViewModel by viewModels { factory }
    lateinit var binding: PaymentsBinding
    lateinit var component: CoreMapFactory
    lateinit var factory: ViewModelProvider.Factory

    /** The view-model map the payment screens take their factory from. */
    val homeComponent: CoreMapFactory get() = component

    companion object {
        private const val UNSET_VALUE = Resources.ID_NULL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreMapFactory = appComponent.homeComponent.createCoreMapFactory()
        component = coreMapFactory
        val appComponentImpl = coreMapFactory.appComponentImpl
        coreDependency = appComponentImpl.coreDependencyProvider.get()
        sharedDependency = appComponentImpl.sharedDependencyProvider.get()
        // Must be set here, ahead of the first read of viewModel below, because the delegate asks
        // for the factory at that moment.
        factory = coreMapFactory.createServiceMap()
        super.onCreate(savedInstanceState)
        // Creates the view model up front
        viewModel
        val view = layoutInflater.inflate(R.layout.activity_payments, null, false)
        // missingId always holds the view being looked up, so the exception below names the first
        // absent one: with the divider present and the include absent, it reports include.
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.include
            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
            if (includeView != null) {
                val toolbarBinding = ToolbarBinding.bind(includeView)
                val layout = view as ConstraintLayout
                // Only the root and the toolbar are kept in the binding; the divider is checked
                // for but not stored.
                binding = PaymentsBinding(layout, toolbarBinding)
                setContentView(layout)
                val navController = NavHostLookup.findNavController(this)
                val navGraph = navController.navInflater.inflate(R.navigation.payments_nav)
                intent?.let {
                    if (it.hasExtra("instant_pay_details")) {
                        viewModel.dorroVoStats =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelableExtra("instant_pay_details", DorroVoStats::class.java)
                            } else {
                                it.getParcelableExtra<DorroVoStats>("instant_pay_details")
                            }
                    }
                    if (it.hasExtra("module_type")) {
                        val moduleType = it.getStringExtra("module_type") ?: ""
                        // A module_type of type_credit opens instant pay; any other value,
                        // including a null string mapped to empty, opens the income screen.
                        navGraph.setStartDestination(
                            if (moduleType == "type_credit") R.id.instantPayHomeFragment else R.id.incomeFragment
                        )
                    } else {
                        finish()
                    }
                }
                navController.graph = navGraph
                with(navController) {
                    // Instant pay home and the transaction result share one title, and any
                    // destination not listed here shows payment_details.
                    addOnDestinationChangedListener { _, destination, _ ->
                        binding.toolbar.toolbarTitleText.text = getString(
                            when (destination.id) {
                                R.id.instantPayHomeFragment, R.id.transactionResultFragment -> R.string.instant_pay
                                R.id.transactionHistoryFragment -> R.string.transaction_history
                                R.id.incomeFragment -> R.string.income_details
                                R.id.transactionInfoFragment -> R.string.transaction_info
                                R.id.dorroVoFragment -> R.string.credit_requests
                                else -> R.string.payment_details
                            }
                        )
                    }
                }
                binding.toolbar.backButton.setOnClickListener(NavigationClickListener(this, 2))
                // Only this path returns; reaching the throw means a required child view was
                // absent.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
