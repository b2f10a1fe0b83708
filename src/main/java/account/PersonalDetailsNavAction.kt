/*
 * Navigation action that carries a PersonalInfo to the personal details destination under the key
 * "personal_details". The bundle is rebuilt on each read of arguments. The value is stored as
 * Parcelable if PersonalInfo implements it, otherwise as Serializable, and if it implements
 * neither, an exception is thrown.
 */
package account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class PersonalDetailsNavAction(val personalDetails: PersonalInfo) :
    NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the class, not on the instance, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
            result.putParcelable("personal_details", this.personalDetails as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                throw UnsupportedOperationException(PersonalInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("personal_details", this.personalDetails as Serializable)
        }

        return result
    }

    override val actionId: Int = R.id.action_navigate_personal_details

    override fun toString(): String {
        return "ActionNavigatePersonalDetails(personalDetails=$personalDetails)"
    }
}
