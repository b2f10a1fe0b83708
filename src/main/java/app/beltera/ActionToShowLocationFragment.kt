/*
 * Builds the navigation action toward the location screen and packs its values into a Bundle for
 * the destination. The arguments getter builds a new Bundle on every read and stores each
 * constructor value under a key equal to its property name. The two model objects are written as
 * Parcelable or Serializable, depending on which interface their class implements.
 */
package app.beltera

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
    override val actionId: Int = R.id.actionToShowLocationFragment
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // LocationDetails has to implement Parcelable or Serializable, because a Bundle can
            // carry an object in no other way; otherwise reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(LocationDetails::class.java)) {
                result.putParcelable("locationDetails", this.locationDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationDetails::class.java)) {
                result.putSerializable("locationDetails", this.locationDetails as Serializable)
            } else {
                throw UnsupportedOperationException(LocationDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("shiftAction", this.shiftAction)
            result.putString("shiftId", this.shiftId)
            result.putBoolean("assignShift", this.assignShift)
            result.putBoolean("actionForLiveNotification", this.actionForLiveNotification)
            // actionDetails may be null, so the casts target nullable types and a null is stored
            // as is; unlike the location branch there is no else, so if Action implements neither
            // interface the key is simply left out.
            if (Parcelable::class.java.isAssignableFrom(Action::class.java)) {
                result.putParcelable("actionDetails", this.actionDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Action::class.java)) {
                result.putSerializable("actionDetails", this.actionDetails as Serializable?)
            }
            // Null ids are still written, so the keys are present with null values.
            result.putString("openingDailyLayerId", this.openingDailyLayerId)
            result.putString("masterScheduleId", this.masterScheduleId)
            result.putString("openingDailyId", this.openingDailyId)
            return result
        }
}
