/*
 * Navigation directions to the enter-password screen. The email is passed under the key "email" in
 * a Bundle rebuilt on each read.
 */
package app.auth.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToEnterPasswordAction(
    val email: String,
) : NavDirections {

    override val actionId = R.id.navigateToEnterPasswordFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
        }

    /**
     * Replaces the data-class text with one that names the destination fragment.
     */
    override fun toString(): String = "NavigateToEnterPasswordFragment(email=$email)"
}
