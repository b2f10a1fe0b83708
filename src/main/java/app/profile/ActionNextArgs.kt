/*
 * Navigation directions for the next-step action, carrying an onboarding flag (true by default)
 * and an optional address; the navigation component reads actionId and arguments to move on and
 * pass both values to the destination.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CompleteAddress
import java.io.Serializable

data class
ActionNextArgs(
    val onboarding: Boolean = true,
    val address: CompleteAddress? = null,
) : NavDirections {

    override val actionId = R.id.action_next

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putBoolean("onboarding", this.onboarding)
            // Which put call runs depends on how CompleteAddress is declared; if it is neither
            // Parcelable nor Serializable, the address key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(CompleteAddress::class.java)) {
                __result.putParcelable("address", this.address)
            } else if (Serializable::class.java.isAssignableFrom(CompleteAddress::class.java)) {
                __result.putSerializable("address", this.address as Serializable?)
            }
            return __result
        }

    override fun toString(): String =
        "ActionNext(onboarding=$onboarding, address=$address)"
}
