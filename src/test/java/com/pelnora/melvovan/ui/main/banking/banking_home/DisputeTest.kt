/*
 * Exercises raising a dispute on a bank transaction, from bank home through to the backend's saved
 * record. openDocuments leads each test from the Transactions screen into the "Grocery store"
 * transaction (btr-2), picks a reason and stops on the documents step. attach plays the system
 * file picker by serving bytes for a content URI through Robolectric's content resolver. The tests
 * then answer questions, attach files and submit. They check when the submit button turns on, what
 * Backend.state holds for btr-2 and what the screen shows afterwards.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.banking.BankHome
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisputeTest {

    /** From bank home's Transactions, opens "Grocery store" (btr-2), raises a dispute and picks [reason]; returns the activity on the documents step. */
    private fun openDocuments(reason: String, before: () -> Unit = {}): Activity {
        // Robolectric's MimeTypeMap holds no mappings unless some are added, so these let the
        // screen look up a type from a picked file's extension.
        listOf("png" to "image/png", "jpg" to "image/jpeg", "pdf" to "application/pdf")
            .forEach { shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(it.first, it.second) }
        // before is handed to BankHome.open, so a test can change Backend.state (as the "Wrong
        // amount" test adds a reason) ahead of the screens. The cast fails if the tap opened any
        // other activity.
        val activity = BankHome.tap(BankHome.open(before), R.id.transactions_card) as TransactionsActivity
        // Looks only at the RecyclerView's attached children, so only rows that are laid out
        // count. It returns null while the list or a row with that exact text is missing.
        fun row(listId: Int, textId: Int, text: String) = activity.findViewById<RecyclerView>(listId)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text == text } }
        // The wait's result is ignored; the !! on the next step fails if the row never appeared.
        AppLauncher.waitFor { row(R.id.transactionRv, R.id.noteTv, "Grocery store") != null }
        row(R.id.transactionRv, R.id.noteTv, "Grocery store")!!.performClick()
        // The raise-dispute button showing means the transaction details have loaded.
        AppLauncher.waitFor { activity.findViewById<View>(R.id.raiseDisputeBtn)?.isShown == true }
        activity.findViewById<View>(R.id.raiseDisputeBtn)!!.performClick()
        // The reason rows come from dispute_reasons in Backend.state, which is why a test can add
        // "Wrong amount" there beforehand.
        AppLauncher.waitFor { row(R.id.raiseDisputeRv, R.id.raise_dispute_category_tv, reason) != null }
        row(R.id.raiseDisputeRv, R.id.raise_dispute_category_tv, reason)!!.performClick()
        activity.findViewById<View>(R.id.proceedDisputeBtn)!!.performClick()
        // The documents step repeats the chosen reason, which confirms the flow got there with
        // that reason.
        assertTrue(AppLauncher.waitFor { activity.findViewById<TextView>(R.id.dispute_reason_tv)?.text == reason })
        return activity
    }

    /** The file app answers the screen's picker with [name] holding [bytes]. */
    private fun attach(activity: Activity, name: String, bytes: ByteArray) {
        // Tapping the upload area starts the picker, which Robolectric records as an activity
        // started for a result.
        activity.findViewById<View>(R.id.upload_layout)!!.performClick()
        // The file name sits at the end of the URI. The backend later records a file_name starting
        // with it, as the receipt check shows.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/$name")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // nextStartedActivityForResult takes the request the upload tap just made, so each attach
        // call needs its own tap first. The result carries the URI the way a picker app would
        // return it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Runs the work the result posted, such as reading the stream and refreshing the submit
        // button.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answer the reason's question, attach a receipt through the picker, submit; back on the details, the backend holds the dispute. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun submitDisputeWithAnswerAndDocument() {
        val activity = openDocuments("Unrecognised transaction")
        val submit = activity.findViewById<View>(R.id.submit_btn)!!
        // firstName is the answer field for the reason's question on this step.
        activity.findViewById<EditText>(R.id.firstName)!!.setText("Never shopped there.")
        // An answer alone does not turn submit on; a document is needed as well.
        assertFalse(submit.isEnabled)
        attach(activity, "receipt.pdf", "%PDF-1.4 receipt".toByteArray())
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Seeing the raise-dispute button again means the flow returned to the transaction details
        // after submitting.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.raiseDisputeBtn)?.isShown == true })
        // single fails if btr-2 holds no dispute or more than one, so this also proves exactly one
        // was created.
        val dispute = Backend.state["bank_transactions"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "btr-2" }["disputes"].asJsonArray.single().asJsonObject
        assertEquals("Unrecognised transaction", dispute["title"].asString)
        // The pattern accepts "receipt.pdf" itself and names with extra characters before ".pdf",
        // since .* may be empty.
        assertTrue(dispute.toString(), dispute["dispute_documents"].asJsonArray.single().asJsonObject["file_name"].asString.matches(Regex("receipt.*\\.pdf")))
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), AppLauncher.waitFor { "Unrecognised transaction" in AppLauncher.visibleTexts(activity.window.decorView) })
    }

    /** "Duplicate charge" asks whether a refund was requested; with a receipt attached it is submitted. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun duplicateChargeIsSubmittedWithADocument() {
        val activity = openDocuments("Duplicate charge")
        val texts = { AppLauncher.visibleTexts(activity.window.decorView) }
        // This reason's own question texts show without anything typed.
        assertTrue(texts().toString(), "I was charged twice." in texts() && "Refund Requested" in texts())
        attach(activity, "statement.pdf", "%PDF-1.4 statement".toByteArray())
        val submit = activity.findViewById<View>(R.id.submit_btn)!!
        // With no answer typed, the attached document alone turns submit on.
        assertTrue(submit.isShown && submit.isEnabled)
        submit.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.raiseDisputeBtn)?.isShown == true && "Duplicate charge" in texts() })
    }

    /** A reason that asks no questions is submitted once a document is attached. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aReasonWithoutQuestionsIsSubmittedWithADocument() {
        val activity = openDocuments("Wrong amount") {
            // Adds a reason with an empty dispute_meta, so the documents step has no questions to
            // answer.
            Backend.state["dispute_reasons"].asJsonArray.add(com.google.gson.JsonParser.parseString(
                """{"id": "dr-3", "dispute_reason": "Wrong amount", "description": "The amount is not what I paid.", "dispute_transaction_type": "CARD", "dispute_meta": []}"""))
        }
        attach(activity, "receipt.pdf", "%PDF-1.4 receipt".toByteArray())
        val submit = activity.findViewById<View>(R.id.submit_btn)!!
        assertTrue(submit.isShown && submit.isEnabled)
        submit.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.raiseDisputeBtn)?.isShown == true })
        val dispute = Backend.state["bank_transactions"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "btr-2" }["disputes"].asJsonArray.single().asJsonObject
        assertEquals("Wrong amount", dispute["title"].asString)
    }

    /** An empty picked file is refused as broken; a refusal by the backend shows its message in the error dialog. */
    @Test
    fun brokenFileAndRefusedDispute() {
        val activity = openDocuments("Unrecognised transaction")
        // A zero-byte file must produce the broken-file message instead of being attached.
        attach(activity, "empty.pdf", ByteArray(0))
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), AppLauncher.waitFor { activity.getString(R.string.selected_file_broken) in AppLauncher.visibleTexts(activity.window.decorView) })
        activity.findViewById<EditText>(R.id.firstName)!!.setText("Never shopped there.")
        attach(activity, "receipt.pdf", "%PDF-1.4 receipt".toByteArray())
        // Removing the first dispute reason from the backend after it was picked makes the backend
        // refuse the submit. The test expects the backend's message in the latest dialog.
        Backend.state["dispute_reasons"].asJsonArray.remove(0)
        activity.findViewById<View>(R.id.submit_btn)!!.performClick()
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true &&
            "Please pick a dispute reason." in AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView) })
    }
}
