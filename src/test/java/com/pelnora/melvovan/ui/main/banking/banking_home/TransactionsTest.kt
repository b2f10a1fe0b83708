/*
 * Checks that the transactions screen lists nurse-1's transactions and opens one. The test resets
 * the backend, stores nurse-1's token, builds TransactionsActivity and waits for two known rows.
 * It then taps "Grocery store" and waits for the details view and its request for btr-2.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    /** The transactions screen lists the account's transactions; a tap opens its details. */
    @Test
    fun listTransactionsAndOpenOne() {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val activity = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Waits until the text is among the decor view's visible texts, and returns whether it
        // appeared.
        fun shows(text: String) = AppLauncher.waitFor { text in AppLauncher.visibleTexts(root) }
        // && stops early, so the second wait runs only once the first text has shown.
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows("Transfer to Mark Carter") && shows("Grocery store"))
        // startsWith accepts the list request with anything after the path.
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/bank/transactions") })

        val list = activity.findViewById<RecyclerView>(R.id.transactionRv)!!
        // first throws unless a laid-out row's note reads exactly "Grocery store"; the earlier
        // wait makes sure the rows are attached.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.noteTv)?.text == "Grocery store" }
        row.performClick()
        // The details show their title and the merchant "Fresh Market".
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows(activity.getString(R.string.transaction_details)) && shows("Fresh Market"))
        // The details come from a request for that one transaction's id.
        assertTrue(Backend.log.toString(), "GET nurse/bank/transactions/btr-2" in Backend.log)
    }
}
