/*
 * Holds the navigation arguments of the location screen and rebuilds them from a Bundle.
 * fromBundle reads each key by hand. locationDetails, shiftAction, shiftId and assignShift are
 * required and throw IllegalArgumentException when absent; the first three also throw when their
 * value is null. actionForLiveNotification falls back to false, and actionDetails and the three
 * schedule ids fall back to null. The parsed values go positionally into the constructor, so the
 * reading code and the parameter order must stay in step.
 */
package showlocation

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Being a data class gives equality, hashCode and copy over all nine fields; only toString is
 * overridden below.
 */
data class ShowLocationArgs (
    val locationDetails: LocationDetails,
    val shiftAction: String,
    val shiftId: String,
    val assignShift: Boolean,
    val actionForLiveNotification: Boolean,
    val actionDetails: Action?,
    val openingDailyLayerId: String?,
    val masterScheduleId: String?,
    val openingDailyId: String?,
) : NavArgs {

    /**
     * The printed name is ShowLocationFragmentArgs rather than the class name, which matters when
     * searching logs.
     */
    override fun toString(): String =
        "ShowLocationFragmentArgs(locationDetails=$locationDetails, shiftAction=$shiftAction" +
                ", shiftId=$shiftId, assignShift=$assignShift" +
                ", actionForLiveNotification=$actionForLiveNotification, actionDetails=$actionDetails" +
                ", openingDailyLayerId=$openingDailyLayerId, masterScheduleId=$masterScheduleId" +
                ", openingDailyId=$openingDailyId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowLocationArgs {
            // Setting the class loader first lets parcelled LocationDetails and Action values be
            // resolved with the loader that knows these classes.
            bundle.setClassLoader(ShowLocationArgs::class.java.classLoader)
            // Presence is checked separately from nullness: a missing key and a key mapped to null
            // both fail, but with different messages.
            if (!bundle.containsKey("locationDetails")) {
                throw IllegalArgumentException("Required argument \"locationDetails\" is missing and" +
                        " does not have an android:defaultValue")
            }
            val locationDetails: LocationDetails?
            when {
                // The type check runs at runtime. If LocationDetails implements neither Parcelable
                // nor Serializable, reading fails with UnsupportedOperationException even when the
                // key is present, and a stored value of another type makes the cast throw
                // ClassCastException.
                Parcelable::class.java.isAssignableFrom(LocationDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocationDetails::class.java)
                -> locationDetails = bundle.get("locationDetails") as LocationDetails?
                else -> throw UnsupportedOperationException(
                        LocationDetails::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
            }
            require(locationDetails != null) {
                "Argument \"locationDetails\" is marked as non-null but was passed a null value."
            }
            val shiftAction: String?
            if (!bundle.containsKey("shiftAction")) {
                throw IllegalArgumentException("Required argument \"shiftAction\" is missing and" +
                        " does not have an android:defaultValue")
            } else {
                shiftAction = bundle.getString("shiftAction")
                require(shiftAction != null) {
                    "Argument \"shiftAction\" is marked as non-null but was passed a null value."
                }
            }
            val shiftId: String?
            if (!bundle.containsKey("shiftId")) {
                throw IllegalArgumentException("Required argument \"shiftId\" is missing and" +
                        " does not have an android:defaultValue")
            } else {
                shiftId = bundle.getString("shiftId")
                require(shiftId != null) {
                    "Argument \"shiftId\" is marked as non-null but was passed a null value."
                }
            }
            val assignShift: Boolean?
            if (!bundle.containsKey("assignShift")) {
                throw IllegalArgumentException("Required argument \"assignShift\" is missing and " +
                        "does not have an android:defaultValue")
            } else {
                // getBoolean yields false when the stored value is not a Boolean, so only a
                // missing key is rejected here.
                assignShift = bundle.getBoolean("assignShift")
            }
            val actionForLiveNotification : Boolean;
            if (bundle.containsKey("actionForLiveNotification")) {
                actionForLiveNotification = bundle.getBoolean("actionForLiveNotification")
            } else {
                actionForLiveNotification = false
            }
            // Unlike locationDetails, an actionDetails key that is present but holds null is
            // accepted and stays null.
            var actionDetails: Action? = null;
            if (bundle.containsKey("actionDetails")) {
                when {
                    Parcelable::class.java.isAssignableFrom(Action::class.java) ||
                            Serializable::class.java.isAssignableFrom(Action::class.java)
                    -> actionDetails = bundle.get("actionDetails") as Action?
                    else -> throw UnsupportedOperationException(Action::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                actionDetails = null
            }

            var openingDailyId: String?
            var masterScheduleId : String?
            var openingDailyLayerId : String?
            if (bundle.containsKey("openingDailyLayerId")) {
                openingDailyLayerId = bundle.getString("openingDailyLayerId")
            } else {
                openingDailyLayerId = null
            }

            if (bundle.containsKey("masterScheduleId")) {
                masterScheduleId = bundle.getString("masterScheduleId")
            } else {
                masterScheduleId = null
            }

            if (bundle.containsKey("openingDailyId")) {
                openingDailyId = bundle.getString("openingDailyId")
            } else {
                openingDailyId = null
            }

            // Example: a bundle with only the four required keys yields actionForLiveNotification
            // false, and actionDetails plus the three ids null.
            return ShowLocationArgs(
                locationDetails,
                shiftAction,
                shiftId,
                assignShift,
                actionForLiveNotification,
                actionDetails,
                openingDailyLayerId,
                masterScheduleId,
                openingDailyId
            )
        }
    }
}
