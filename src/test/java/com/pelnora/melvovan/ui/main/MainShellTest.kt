package com.pelnora.melvovan.ui.main

import android.os.Looper
import app.network.error.findNavController
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /** Job 0.2: a signed-in nurse lands on the main shell; the Banking tab opens the banking gate, which asks the backend for the bank account. */
    @Test
    fun signedInNurseSwitchesToTheBankingTab() {
        Backend.start()
        Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.bankingFragment
        AppLauncher.waitFor { "GET nurse/bank/account-status" in Backend.log }
        assertTrue(Backend.log.toString(), "GET nurse/bank/account-status" in Backend.log)
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
    }
}
