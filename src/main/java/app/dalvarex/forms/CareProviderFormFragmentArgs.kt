/*
 * Rebuilds the care-provider form's navigation arguments from a Bundle, requiring a non-null
 * Credential under the key "credential". A missing key or a stored null throws
 * IllegalArgumentException, and a Credential type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package app.dalvarex.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CareProviderFormFragmentArgs(
    val credential: Credential
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CareProviderFormFragmentArgs {
            // A missing key fails here, before the type check or any read.
            if (!NavArgsUtils.containsArgument(bundle, "bundle", CareProviderFormFragmentArgs::class.java, "credential")) {
                throw IllegalArgumentException("Required argument \"credential\" is missing and does not have an android:defaultValue")
            }
            // This check guards the untyped bundle.get read below.
            if (!Parcelable::class.java.isAssignableFrom(Credential::class.java)
                && !Serializable::class.java.isAssignableFrom(Credential::class.java)
            ) {
                throw UnsupportedOperationException(
                    Credential::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast is to a nullable type, so a stored null reaches the elvis branch instead of
            // failing inside the cast.
            val credential = bundle.get("credential") as Credential?
                ?: throw IllegalArgumentException("Argument \"credential\" is marked as non-null but was passed a null value.")
            return CareProviderFormFragmentArgs(credential)
        }
    }
}
