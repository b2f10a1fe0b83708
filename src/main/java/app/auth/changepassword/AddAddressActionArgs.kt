/*
 * Builds the navigation action that opens the add-address destination and carries the profile as
 * its argument. actionId names the destination, arguments packs the profile into a Bundle under
 * "profile", and equality and hashing depend only on profile.
 */
package app.auth.changepassword

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Navigation action to the add-address destination, carrying the profile as its argument.
 */
class AddAddressActionArgs(
    public val profile: PersonalInfo? = null
) : NavDirections {
    public override val actionId: Int get() = R.id.actionToAddAddressFragment

    @Suppress("CHECKED_CAST")
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If PersonalInfo implements neither, the Bundle
        // comes back empty. A null profile is still stored, as a null value.
        if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
            result.putSerializable("profile", this.profile as Serializable?)
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddAddressActionArgs

        if (profile != other.profile) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null profile hashes to 0, which matches equals treating two null profiles as equal.
        return profile?.hashCode() ?: 0
    }

    public override fun toString(): String = "ActionToAddAddressFragment(profile=$profile)"
}
