package com.pelnora.melvovan.ui.main.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import account.AccountSettingsAdapter
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's way to an Account row: the app from the launcher, Anna signed in on its login screen, the Account tab. */
object AccountScreen {

    /** Launches the app and signs Anna (nurse-1, type IN) in with email and password; the main screen it opens. */
    fun signIn(): MainActivity {
        AppLauncher.launch()
        val login = AppLauncher.launch()
        Backend.reset()
        return signIn(login, "anna.carter@example.com", "Password@123")
    }

    /** Signs in with [email] and [password] on [login]'s login screen; the main screen it opens. */
    fun signIn(login: Activity, email: String, password: String): MainActivity {
        login.findViewById<EditText>(R.id.email)!!.setText(email)
        login.findViewById<EditText>(R.id.password)!!.setText(password)
        login.findViewById<View>(R.id.login)!!.performClick()
        assertTrue(AppLauncher.visibleTexts(login.window.decorView).toString(), AppLauncher.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    /** Taps [main]'s Account tab, then its row [title]; the screen the row's intent starts. */
    fun open(main: MainActivity, title: Int): Activity {
        while (shadowOf(main).nextStartedActivity != null) Unit // the permission requests the main screen starts with
        main.findViewById<View>(R.id.accountFragment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.settingsRv)!!
        val at = (list.adapter as AccountSettingsAdapter).items.indexOfFirst { it.name == title }
        list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        assertTrue(AppLauncher.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Signs in and opens the Account row [title]. */
    fun open(title: Int) = open(signIn(), title)
}
