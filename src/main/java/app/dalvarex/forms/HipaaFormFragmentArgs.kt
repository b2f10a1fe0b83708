/*
 * Holds the navigation arguments for the HIPAA form screen. Its fromBundle reads the required
 * credential from a Bundle and throws rather than return an object without one.
 */
package app.dalvarex.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

data class HipaaFormFragmentArgs(
    val credential: Credential
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HipaaFormFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild the Credential
            // class from its stored form.
            bundle.setClassLoader(HipaaFormFragmentArgs::class.java.classLoader)
            val __credential : Credential?
            if (bundle.containsKey("credential")) {
                // A Bundle can hold only a Parcelable or Serializable Credential, and any other
                // type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Credential::class.java) ||
                    Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                    __credential = bundle.get("credential") as Credential?
                    if (__credential == null) {
                        throw IllegalArgumentException("Argument \"credential\" is marked as " +
                                "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Credential::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws because the argument has no default, and a key that is
                // present but holds null is rejected above.
                throw IllegalArgumentException("Required argument \"credential\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return HipaaFormFragmentArgs(__credential)
        }
    }
}
