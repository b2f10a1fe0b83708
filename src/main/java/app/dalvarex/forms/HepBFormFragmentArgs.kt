/*
 * Reads the required credential navigation argument from a Bundle into a typed holder. fromBundle
 * first sets the bundle's class loader to this class's loader so the Credential can be
 * unmarshalled. It then checks that the key exists, that Credential is Parcelable or Serializable,
 * and that the stored value is non-null, throwing an exception if any of these checks fails.
 */
package app.dalvarex.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

public data class HepBFormFragmentArgs(
  public val credential: Credential,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HepBFormFragmentArgs {
      bundle.setClassLoader(HepBFormFragmentArgs::class.java.classLoader)
      val __credential : Credential?
      if (bundle.containsKey("credential")) {
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java) ||
            Serializable::class.java.isAssignableFrom(Credential::class.java)) {
          __credential = bundle.get("credential") as Credential?
        } else {
          throw UnsupportedOperationException(Credential::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__credential == null) {
          throw IllegalArgumentException("Argument \"credential\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credential\" is missing and does not have an android:defaultValue")
      }
      return HepBFormFragmentArgs(__credential)
    }
  }
}
