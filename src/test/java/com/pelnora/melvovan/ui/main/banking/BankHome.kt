package com.pelnora.melvovan.ui.main.banking

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.otptextview.OtpTextView
import backend.Backend
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's way to bank home: the app from the launcher, Anna signed in on its login screen, the Banking tab and her PIN. */
object BankHome {

    /** Signs Anna in, lets [before] set the backend up, taps Banking and types her PIN; the main screen once bank home shows her balance. */
    fun open(before: () -> Unit = {}): MainActivity {
        val main = AccountScreen.signIn()
        before()
        while (shadowOf(main).nextStartedActivity != null) Unit // the permission requests the main screen starts with
        main.findViewById<View>(R.id.bankingFragment)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { main.findViewById<OtpTextView>(R.id.otp_view)?.isShown == true })
        (main.findViewById<OtpTextView>(R.id.otp_view)!!.getChildAt(0) as EditText).setText("123456")
        val texts = { AppLauncher.visibleTexts(main.window.decorView) }
        assertTrue(texts().toString(), AppLauncher.waitFor { "2450.75" in texts() })
        return main
    }

    /** Taps [tile] on bank home and opens the screen its intent starts. */
    fun tap(main: MainActivity, tile: Int): Activity {
        main.findViewById<View>(tile)!!.performClick()
        assertTrue(AppLauncher.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
