/*
 * Hosts the ACH transfer screens. It builds the reimbursement dependency graph and view-model
 * factory, inflates the layout that holds the navigation host, and sends back presses through the
 * nav controller.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.ReimbursementComponent
import app.network.error.findNavController
import app.network.error.addBackPressedCallback
import app.network.error.handleBackNavigation
import app.reimbursement2.ReimbursementViewModel
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R

class ACHTransfersActivity : BaseActivity() {
    private val viewModel: ReimbursementViewModel by viewModels { factory }

    lateinit var injector : ReimbursementComponent

    lateinit var factory : ViewModelProvider.Factory

    /** The ACH graph the fragments build their factories from. */
    val achTransfersComponent: ReimbursementComponent get() = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector and factory must be set before super.onCreate, so that anything reading
        // them while the activity is created finds them initialised.
        injector = appComponent().createComponent().create()
        injector.inject(this)
        factory = injector.createFactory()
        super.onCreate(savedInstanceState)

        // Creates the view model shared with the fragments of this screen.
        viewModel

        val rootView = layoutInflater.inflate(R.layout.activity_ach_transfers, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as LinearLayout)

        val navController = findNavController(this)

        addBackPressedCallback(this) {
            val currentDest = navController.currentDestination

            // After a payment is initiated, back returns to the transactions history and pops
            // every screen above it, but keeps that destination itself because inclusive is false.
            if (currentDest?.id == R.id.paymentInitiatedBottomSheetFragment) {
                navController.popBackStack(R.id.transactionsHistoryFragment, false)
            } else {
                handleBackNavigation(this, navController)
            }
        }
    }
}
