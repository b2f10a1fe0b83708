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
class DisputeTest {

    /** Job 13.13: from a transaction's details, "Raise dispute" lists the reasons; the picked one carries on to the documents step. */
    @Test
    fun pickReasonAndGoOnToDocuments() {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val activity = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val texts = { AppLauncher.visibleTexts(activity.window.decorView) }
        fun rowWith(listId: Int, textId: Int, text: String) = activity.findViewById<RecyclerView>(listId)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text == text } }
        assertTrue(texts().toString(), AppLauncher.waitFor { rowWith(R.id.transactionRv, R.id.noteTv, "Grocery store") != null })
        rowWith(R.id.transactionRv, R.id.noteTv, "Grocery store")!!.performClick()
        assertTrue(texts().toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.raiseDisputeBtn)?.isShown == true })
        activity.findViewById<View>(R.id.raiseDisputeBtn)!!.performClick()
        assertTrue(texts().toString(), AppLauncher.waitFor { "Unrecognised transaction" in texts() && "Duplicate charge" in texts() })
        assertTrue(Backend.log.toString(), "GET nurse/bank/disputes/reasons" in Backend.log)
        rowWith(R.id.raiseDisputeRv, R.id.raise_dispute_category_tv, "Duplicate charge")!!.performClick()
        activity.findViewById<View>(R.id.proceedDisputeBtn)!!.performClick()
        assertTrue(texts().toString(), AppLauncher.waitFor { activity.findViewById<TextView>(R.id.dispute_reason_tv)?.text == "Duplicate charge" })
        assertTrue(texts().toString(), "I was charged twice." in texts())
    }
}
