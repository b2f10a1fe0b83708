/*
 * Holds the single required ShiftRequest navigation argument and rebuilds it from a Bundle.
 * fromBundle checks that the key is present, that the type can be stored in a bundle and that the
 * stored value is non-null, and throws when any check fails. The data property exposes the same
 * value under another name.
 */
package app.notifications.shiftrequests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.ShiftRequest
import java.io.Serializable
import kotlin.jvm.JvmStatic
import app.dependents2.NavArgsUtils

data class OverLappingShiftRequestFragmentArgs(
	val shiftRequest: ShiftRequest
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): OverLappingShiftRequestFragmentArgs {
			val __key: String
			// The lookup key is "ShiftRequest" with a capital S, so callers must store the
			// argument under exactly that key.
			__key = "ShiftRequest"
			if (!NavArgsUtils.hasArgument(bundle, "bundle", OverLappingShiftRequestFragmentArgs::class.java, __key)) {
				throw IllegalArgumentException("Required argument \"ShiftRequest\" is missing and does not have an android:defaultValue")
			}
			val shiftRequest : ShiftRequest?
			if (Parcelable::class.java.isAssignableFrom(ShiftRequest::class.java) ||
				Serializable::class.java.isAssignableFrom(ShiftRequest::class.java)) {
				// An entry of another type stored under the key makes this cast throw
				// ClassCastException.
				shiftRequest = bundle.get(__key) as ShiftRequest?
			} else
				throw UnsupportedOperationException(ShiftRequest::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
			if(shiftRequest==null)throw IllegalArgumentException("Argument \"ShiftRequest\" is marked as non-null but was passed a null value.")
			return OverLappingShiftRequestFragmentArgs(shiftRequest)
		}
	}

	/** The shift request, as the overlapping screen's listeners read it. */
	val data: ShiftRequest get() = shiftRequest

	override fun toString(): String {
		return "OverLappingShiftRequestFragmentArgs(ShiftRequest=" + shiftRequest +
			")"
	}
}
