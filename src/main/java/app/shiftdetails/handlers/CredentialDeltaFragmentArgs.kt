/*
 * Reads the credential delta screen's argument back out of the Bundle that ActionToCredentialDelta
 * writes, using the same "deltaCredentials" key. fromBundle accepts only a present, non-null value
 * and throws IllegalArgumentException otherwise, so the destination always gets a
 * DeltaCredentials.
 */
package app.shiftdetails.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.DeltaCredentials
import java.io.Serializable

data class CredentialDeltaFragmentArgs(
        val deltaCredentials: DeltaCredentials
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialDeltaFragmentArgs {
            // The class loader is set first so the bundle can rebuild app classes such as
            // DeltaCredentials when it unparcels.
            bundle.setClassLoader(CredentialDeltaFragmentArgs::class.java.classLoader)
            val __deltaCredentials : DeltaCredentials?
            if (bundle.containsKey("deltaCredentials")) {
                if (Parcelable::class.java.isAssignableFrom(DeltaCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeltaCredentials::class.java)) {
                    // bundle.get returns the value whether it was stored as Parcelable or
                    // Serializable, so one cast covers both of the writer's branches.
                    __deltaCredentials = bundle.get("deltaCredentials") as DeltaCredentials?
                } else {
                    throw UnsupportedOperationException(DeltaCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deltaCredentials == null) {
                    throw IllegalArgumentException("Argument \"deltaCredentials\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deltaCredentials\" is missing and does not have an android:defaultValue")
            }
            return CredentialDeltaFragmentArgs(__deltaCredentials)
        }
    }
}
