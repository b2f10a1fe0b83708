/*
 * Navigation directions to the overlapping shift request destination, carrying one shift request
 * as the argument stored under the key "ShiftRequest".
 */
package app.notifications.shiftrequests

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ShiftRequest
import java.io.Serializable
import androidx.navigation.NavDirections

data class OpenOverLappingShiftRequestFragment(
  val ShiftRequest: ShiftRequest
) : NavDirections {
  override val actionId: Int
    get() = R.id.openOverLappingShiftRequestFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both is stored as Parcelable;
      // otherwise Serializable is used, and any other type throws when arguments are read.
      if (Parcelable::class.java.isAssignableFrom(this.ShiftRequest::class.java)) {
        result.putParcelable("ShiftRequest", this.ShiftRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(this.ShiftRequest::class.java)) {
        result.putSerializable("ShiftRequest", this.ShiftRequest as Serializable)
      } else {
        throw UnsupportedOperationException(this.ShiftRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
