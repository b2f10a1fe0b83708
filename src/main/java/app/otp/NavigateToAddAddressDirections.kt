/*
 * Navigation action to the add-address screen carrying an optional profile. Each read of arguments
 * builds a new Bundle with the profile stored under "profile".
 */
package app.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class NavigateToAddAddressDirections(
    val profile: PersonalInfo? = null
) : NavDirections {
    override val actionId: Int =
        R.id.navigateToAddAddressFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Parcelable takes precedence over Serializable, and a type that is neither leaves the
            // "profile" key out entirely.
            if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putParcelable("profile", profile as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putSerializable("profile", profile as Serializable?)
            }
            return result
        }

    override fun toString(): String {
        return "NavigateToAddAddressFragment(profile=$profile)"
    }
}
