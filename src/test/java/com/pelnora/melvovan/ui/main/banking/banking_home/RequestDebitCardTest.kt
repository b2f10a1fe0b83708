package com.pelnora.melvovan.ui.main.banking.banking_home

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.banking.BankHome
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RequestDebitCardTest {

    /** A new account holder (no card, no credit record yet) taps "Request your debit card" on bank home, picks the second design and goes on to the form. */
    private fun openForm(): RequestDebitCardActivity {
        val main = BankHome.open { Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.remove("card"); Backend.state.getAsJsonArray("credit_accounts").remove(0) }
        val activity = BankHome.tap(main, R.id.request_debit_card_layout) as RequestDebitCardActivity
        activity.findViewById<View>(R.id.debitCard2Tv)!!.performClick()
        activity.findViewById<View>(R.id.chooseDebitCardBtn)!!.performClick()
        AppLauncher.waitFor { activity.findViewById<View>(R.id.getCardBtn)?.isShown == true }
        return activity
    }

    private fun card() = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("card")

    /** Design → nickname → agreement → the card is ordered with that design and nickname. */
    @Test
    fun requestCardWithChosenDesign() {
        val activity = openForm()
        activity.findViewById<EditText>(R.id.nickNameET)!!.setText("Travel")
        activity.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        activity.findViewById<View>(R.id.getCardBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "A new card is on its way." in texts)
        assertEquals("Travel", card()["nickname"].asString)
        assertEquals("blue_card", card()["style_id"].asString)
        assertTrue(card()["physical_requested"].asBoolean)
    }

    /** Back from the form to the designs and on to it again, the order still ends in the success dialog. */
    @Test
    fun requestCardAfterGoingBackToTheDesigns() {
        val activity = openForm()
        activity.onBackPressedDispatcher.onBackPressed() // the system back; the toolbar's arrow looks for another host id
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.chooseDebitCardBtn)?.isShown == true })
        activity.findViewById<View>(R.id.chooseDebitCardBtn)!!.performClick()
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.getCardBtn)?.isShown == true })
        activity.findViewById<EditText>(R.id.nickNameET)!!.setText("Travel")
        activity.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        activity.findViewById<View>(R.id.getCardBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue("A new card is on its way." in AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** The order button stays off until a nickname is typed and the agreement is ticked. */
    @Test
    fun orderNeedsNicknameAndAgreement() {
        val activity = openForm()
        val button = activity.findViewById<View>(R.id.getCardBtn)!!
        activity.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        assertFalse(button.isEnabled)
        activity.findViewById<EditText>(R.id.nickNameET)!!.setText("Travel")
        assertTrue(button.isEnabled)
        activity.findViewById<CheckBox>(R.id.termsAndPrivacyCb)!!.performClick()
        assertFalse(button.isEnabled)
    }
}
