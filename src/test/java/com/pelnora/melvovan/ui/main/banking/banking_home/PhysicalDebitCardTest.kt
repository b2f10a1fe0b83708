/*
 * Covers the physical debit card screens for nurse-1: editing the mailing address and ordering the
 * card. openPhysicalCard resets the backend, signs in, builds DebitCardActivity and waits until
 * the physical card entry shows, then taps it. It does not wait for the next screen; each test
 * waits for its own content. The checks read the first bank account in Backend.state, whose reset
 * address has the street "12 Hudson St" and the state NY.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhysicalDebitCardTest {

    /** Opens the card screen for nurse-1 and goes on to the physical card screen. */
    private fun openPhysicalCard(): DebitCardActivity {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val activity = Robolectric.buildActivity(DebitCardActivity::class.java).setup().get()
        // The physical card entry showing means the card screen has loaded.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.physicalDebitCardLayout)?.isShown == true })
        activity.findViewById<View>(R.id.physicalDebitCardLayout)!!.performClick()
        return activity
    }

    /** From the card screen's "edit address": the address form shows the address; a new street is saved. */
    @Test
    fun editMailingAddress() {
        val activity = openPhysicalCard()
        // The address screen loads from the backend before it can be edited.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "GET nurse/bank/address" in Backend.log })
        activity.findViewById<View>(R.id.edit_img)!!.performClick()
        val street = { activity.findViewById<EditText>(R.id.streetLine1) }
        // The form is prefilled with the backend's street, so the wait also proves it loaded from
        // the address request.
        assertTrue(AppLauncher.waitFor { street()?.text?.toString() == "12 Hudson St" })
        street()!!.setText("99 Main St")
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // A dialog opens once the save finishes, and the request is checked only after it shows.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(Backend.log.toString(), "PUT nurse/bank/address" in Backend.log)
        val address = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("_address")
        // The address is read from the account's _address object, where the backend saved it.
        assertEquals("99 Main St", address["address_line1"].asString)
        // The state was not touched, so staying NY shows the other fields were sent along
        // unchanged.
        assertEquals("NY", address["state"].asString)
    }

    /** From the card screen, "Physical card" shows the mailing address; "Ship my card" orders it. */
    @Test
    fun shipPhysicalCardToMailingAddress() {
        val activity = openPhysicalCard()
        // orEmpty makes this return an empty string while the text view is missing, so the wait
        // can keep polling.
        val address = { activity.findViewById<TextView>(R.id.mailing_address)?.text?.toString().orEmpty() }
        // The failure message adds the address text to the log.
        assertTrue(Backend.log.toString() + address(), AppLauncher.waitFor { "12 Hudson St" in address() })
        val ship = activity.findViewById<View>(R.id.ship_my_card_btn)!!
        // The ship button is already enabled once the address has shown.
        assertTrue(ship.isEnabled)
        ship.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Ordering goes through the address confirm endpoint.
        assertTrue(Backend.log.toString(), "POST nurse/bank/address/confirm" in Backend.log)
        val card = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("card")
        // The order is recorded as physical_requested on the first account's card.
        assertTrue(card["physical_requested"].asBoolean)
    }
}
