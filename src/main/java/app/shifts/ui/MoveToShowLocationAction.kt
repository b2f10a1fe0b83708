/*
 * Navigation directions to the show-location destination, carrying a shift's location, action and
 * ids as a Bundle whose keys match the destination's argument names. Only the first four fields
 * are required; the rest default to false or null.
 */
package app.shifts.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import java.io.Serializable

data class MoveToShowLocationAction(
  public val locationDetails: LocationDetails,
  public val shiftAction: String,
  public val shiftId: String,
  public val assignShift: Boolean,
  public val actionForLiveNotification: Boolean = false,
  public val actionDetails: Action? = null,
  public val openingDailyLayerId: String? = null,
  public val masterScheduleId: String? = null,
  public val openingDailyId: String? = null,
) : NavDirections {
  /**
   * Navigation graph action id the NavController follows.
   */
  public override val actionId: Int = R.id.moveToShowLocationFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Chooses the Bundle call by checking LocationDetails' class at runtime, trying Parcelable
      // before Serializable.
      if (Parcelable::class.java.isAssignableFrom(LocationDetails::class.java)) {
        result.putParcelable("locationDetails", this.locationDetails as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(LocationDetails::class.java)) {
        result.putSerializable("locationDetails", this.locationDetails as Serializable)
      } else {
        // Thrown on every read of arguments if the type is neither, so navigation fails rather
        // than dropping the required location.
        throw UnsupportedOperationException(LocationDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("shiftAction", this.shiftAction)
      result.putString("shiftId", this.shiftId)
      result.putBoolean("assignShift", this.assignShift)
      result.putBoolean("actionForLiveNotification", this.actionForLiveNotification)
      // Nullable field: a null is stored under the key; if Action is neither Parcelable nor
      // Serializable the key is left out with no error.
      if (Parcelable::class.java.isAssignableFrom(Action::class.java)) {
        result.putParcelable("actionDetails", this.actionDetails as Parcelable?)
      } else if (java.io.Serializable::class.java.isAssignableFrom(Action::class.java)) {
        result.putSerializable("actionDetails", this.actionDetails as Serializable?)
      }
      result.putString("openingDailyLayerId", this.openingDailyLayerId)
      result.putString("masterScheduleId", this.masterScheduleId)
      result.putString("openingDailyId", this.openingDailyId)
      return result
    }

  /**
   * Labels the value with the destination's name rather than this class's.
   */
  public override fun toString(): String =
    "MoveToShowLocationFragment(locationDetails=$locationDetails, shiftAction=$shiftAction, shiftId=$shiftId, " +
        "assignShift=$assignShift, actionForLiveNotification=$actionForLiveNotification, " +
        "actionDetails=$actionDetails, openingDailyLayerId=$openingDailyLayerId, " +
        "masterScheduleId=$masterScheduleId, openingDailyId=$openingDailyId)"
}
