/*
 * Builds the navigation arguments for moving to the location screen. As a NavDirections, it gives
 * a NavController the target action id and a Bundle of its fields. The Bundle is rebuilt each time
 * arguments is read.
 */
package app.home.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import java.io.Serializable

data class ActionToShowLocationFragment(
    val locationDetails: LocationDetails,
    val shiftAction: String,
    val shiftId: String,
    val assignShift: Boolean,
    val actionForLiveNotification: Boolean,
    val actionDetails: Action?,
    val openingDailyLayerId: String?,
    val masterScheduleId: String?,
    val openingDailyId: String?
) : NavDirections {
    override val actionId = R.id.actionToShowLocationFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each Bundle key must match the argument name the destination reads. LocationDetails
            // is checked by reflection on its class, and Parcelable is tried before Serializable.
            // If it is neither, reading arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(LocationDetails::class.java)) {
                result.putParcelable("locationDetails", this.locationDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationDetails::class.java)) {
                result.putSerializable("locationDetails", this.locationDetails as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LocationDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("shiftAction", this.shiftAction)
            result.putString("shiftId", this.shiftId)
            result.putBoolean("assignShift", this.assignShift)
            result.putBoolean("actionForLiveNotification", this.actionForLiveNotification)
            // Unlike locationDetails, actionDetails may be null. If Action is neither Parcelable
            // nor Serializable, the key is left out rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(Action::class.java)) {
                result.putParcelable("actionDetails", this.actionDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Action::class.java)) {
                result.putSerializable("actionDetails", this.actionDetails as Serializable?)
            }

            // The nullable ids are put even when null, so each key exists and holds null.
            result.putString("openingDailyLayerId", this.openingDailyLayerId)
            result.putString("masterScheduleId", this.masterScheduleId)
            result.putString("openingDailyId", this.openingDailyId)
            return result
        }

}
