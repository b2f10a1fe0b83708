/*
 * Describes the navigation from shift details to the location screen. Each read of arguments packs
 * a new Bundle with the location, the action name, the shift id and optional context.
 * ShowLocationActionFactory builds instances: it sets locationDetails, shiftAction, shiftId,
 * assignShift and actionDetails, and leaves the other fields at their defaults.
 */
package app.shiftdetails.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import java.io.Serializable

data class ActionToShowLocation(
        val locationDetails: LocationDetails,
        val shiftAction: String,
        val shiftId: String,
        val assignShift: Boolean = false,
        val actionForLiveNotification: Boolean = false,
        val actionDetails: Action? =null,
        val openingDailyLayerId: String? = null,
        val masterScheduleId: String? = null,
        val openingDailyId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.actionShiftDetailsToShowLocationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // If LocationDetails is neither Parcelable nor Serializable, every read of arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(LocationDetails::class.java)) {
            result.putParcelable("locationDetails", this.locationDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationDetails::class.java)) {
            result.putSerializable("locationDetails", this.locationDetails as Serializable)
        } else {
            throw UnsupportedOperationException(LocationDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // shiftAction holds an action name, such as the ones ShowLocationActionFactory picks from
        // a shift's Action.
        result.putString("shiftAction", this.shiftAction)
        result.putString("shiftId", this.shiftId)
        // Both booleans are always written, so the destination sees false rather than a missing
        // key when the defaults are kept.
        result.putBoolean("assignShift", this.assignShift)
        result.putBoolean("actionForLiveNotification",this.actionForLiveNotification)
        if (Parcelable::class.java.isAssignableFrom(Action::class.java)) {
            // A null actionDetails is stored as a null value under the key rather than being left
            // out.
            result.putParcelable("actionDetails", this.actionDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Action::class.java)) {
            result.putSerializable("actionDetails", this.actionDetails as Serializable?)
        }

        // The three ids are written even when null, so each key is present, possibly with a null
        // value.
        result.putString("openingDailyLayerId",this.openingDailyLayerId)
        result.putString("masterScheduleId",this.masterScheduleId)
        result.putString("openingDailyId",this.openingDailyId)
        return result
    }

    override fun toString(): String =
        "ActionShiftDetailsToShowLocationFragment(locationDetails=$locationDetails" +
                ", shiftAction=$shiftAction, shiftId=$shiftId, assignShift=$assignShift" +
                ", actionForLiveNotification=$actionForLiveNotification, actionDetails=$actionDetails" +
                ", openingDailyLayerId=$openingDailyLayerId, masterScheduleId=$masterScheduleId" +
                ", openingDailyId=$openingDailyId)"
}
