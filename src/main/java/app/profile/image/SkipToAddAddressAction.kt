/*
 * Navigation directions to the add-address screen, carrying an optional PersonalInfo under the
 * "profile" key. arguments builds a new Bundle on every read. It chooses putParcelable or
 * putSerializable depending on whether PersonalInfo implements Parcelable or Serializable. equals,
 * hashCode and toString depend only on personalInfo.
 */
package app.profile.image

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class SkipToAddAddressAction(val personalInfo: PersonalInfo? = null) : NavDirections {

    override val actionId: Int get() {
        return R.id.actionSkipToAddAddressFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        val data = personalInfo
        when {
            // Parcelable is tested first, so a class that implements both is stored as Parcelable.
            // If it implements neither, the bundle stays empty.
            Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java) ->
                bundle.putParcelable("profile", data as Parcelable?)
            Serializable::class.java.isAssignableFrom(PersonalInfo::class.java) ->
                bundle.putSerializable("profile", data as Serializable?)
        }
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SkipToAddAddressAction -> return false
            else -> return personalInfo == other.personalInfo
        }
    }

    override fun hashCode(): Int {
        // A null personalInfo hashes to 0, consistent with equals treating two null payloads as
        // equal.
        return personalInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionSkipToAddAddressFragment(profile=" + personalInfo + ")"
    }
}
