/*
 * Restores the bottom sheet fragment's one required argument, a shift object, from a navigation
 * Bundle. fromBundle sets the class loader, requires the key to be present and non-null, and
 * throws IllegalArgumentException in either failing case before wrapping the value.
 */
package app.beltera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.BelteRaShift
import java.io.Serializable

data class BelteRaBottomSheetFragmentArgs(
    val belteRaList: BelteRaShift
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelteRaBottomSheetFragmentArgs {
            // The class loader lets the Bundle unmarshal the app's own shift class.
            bundle.setClassLoader(BelteRaBottomSheetFragmentArgs::class.java.classLoader)
            val __belteRaList : BelteRaShift?
            if (bundle.containsKey("belteRaList")) {
                if (Parcelable::class.java.isAssignableFrom(BelteRaShift::class.java) ||
                        Serializable::class.java.isAssignableFrom(BelteRaShift::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is then
                    // rejected by the check below.
                    __belteRaList = bundle.get("belteRaList") as BelteRaShift?
                } else {
                    throw UnsupportedOperationException(BelteRaShift::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__belteRaList == null) {
                    throw IllegalArgumentException("Argument \"belteRaList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"belteRaList\" is missing and does not have an android:defaultValue")
            }
            return BelteRaBottomSheetFragmentArgs(__belteRaList)
        }
    }
}
