/*
 * Carries the email for enterPasswordFragment, writing it to a Bundle under the "email" key and
 * reading it back from one.
 */
package app.auth.changepassword

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of login_nav's enterPasswordFragment: the email being signed in. */
data class EnterPasswordFragmentArgs(val email: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPasswordFragmentArgs {
            bundle.classLoader = EnterPasswordFragmentArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException instead of giving an empty
            // email, so toBundle and fromBundle must use the same key.
            val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
            return EnterPasswordFragmentArgs(email)
        }
    }
}
