/*
 * Navigation action from the email-address screen to the address screen. It carries an optional
 * PersonalInfo under the "profile" key.
 */
package app.profilesetup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class AddEmailToAddAddressAction(
  val profile : PersonalInfo? = null
) : NavDirections {
  override val actionId: Int = R.id.action_addEmailAddressFragment_to_addAddressFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Whether PersonalInfo is Parcelable or Serializable is checked at run time; if it is
      // neither, the bundle is returned empty. A null profile is stored as null.
      if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
        result.putParcelable("profile", this.profile)
      } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
        result.putSerializable("profile", this.profile as Serializable?)
      }
      return result
    }

  override fun toString(): String = "ActionAddEmailAddressFragmentToAddAddressFragment(profile=$profile)"
}
