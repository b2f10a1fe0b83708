/*
 * Hosts the transaction screens and owns the BankTransactionsComponent that their fragments read
 * through getBankTransactionsComponent. onCreate builds the component, takes the user preferences
 * and repository from its container, and only then calls super.onCreate and inflates the layout.
 * The component is set before any fragment can attach.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.BankTransactionsComponent
import app.di.BankTransactionsComponentImpl
import app.navigation.hostNavController
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R

class TransactionsActivity : BaseActivity() {

    private lateinit var bankTransactionsComponent: BankTransactionsComponent

    fun getBankTransactionsComponent(): BankTransactionsComponent {
        return bankTransactionsComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        bankTransactionsComponent =
            BankTransactionsComponentImpl(appComponent.bankTransactionsComponentFactory().container)

        val container = (bankTransactionsComponent as BankTransactionsComponentImpl).container
        userPreferences = container.preferenceStoreProvider.get()
        userRepository = container.apiServiceProvider.get()

        // Runs after userPreferences and userRepository are assigned, so both are already set when
        // BaseActivity's onCreate runs.
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_transactions, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as ConstraintLayout)
    }

    /** "Raise dispute" on a transaction's details (the button's android:onClick): opens the dispute steps. */
    fun raiseDispute(view: View) = hostNavController().navigate(R.id.actionToRaiseDisputeFragment)
}
