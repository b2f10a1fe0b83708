package com.pelnora.melvovan.ui.onboarding

import android.widget.EditText
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {

    /**
     * A nurse signs in with email and password on the login screen; the backend checks them
     * and the app keeps the session it issues.
     */
    @Test
    fun emailAndPasswordSignIn() {
        AppLauncher.launch()
        val activity = AppLauncher.launch()
        Backend.reset()
        activity.findViewById<EditText>(R.id.email)!!.setText("anna.carter@example.com")
        activity.findViewById<EditText>(R.id.password)!!.setText("Password@123")
        activity.findViewById<android.view.View>(R.id.login)!!.performClick()
        val preferences = (activity.application as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        AppLauncher.waitFor { preferences.authToken != null }
        assertTrue(Backend.log.toString(), "POST nurse/auth/login/check" in Backend.log)
        assertTrue(Backend.tokens[preferences.authToken] != null)
    }
}
