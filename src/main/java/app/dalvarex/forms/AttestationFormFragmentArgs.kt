/*
 * Builds the privacy-free attestation form's navigation arguments from a Bundle, which must hold
 * one non-null Credential under the key "credential". fromBundle checks three things in turn: the
 * key is present, Credential is a storable type, and the value is not null. It throws at the first
 * check that fails, so callers get either a complete AttestationFormFragmentArgs or an exception.
 */
package app.dalvarex.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

data class AttestationFormFragmentArgs(
    val credential: Credential
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttestationFormFragmentArgs {
            if (!NavArgsUtils.hasArgument(
                    bundle,
                    "bundle",
                    AttestationFormFragmentArgs::class.java,
                    "credential"
                )
            ) {
                throw IllegalArgumentException("Required argument \"credential\" is missing and does not have an android:defaultValue")
            }
            // The Parcelable or Serializable test is made on the Credential class, not on the
            // stored value. If the entry holds some other type, the cast throws
            // ClassCastException.
            val credential = when {
                Parcelable::class.java.isAssignableFrom(Credential::class.java) ||
                        Serializable::class.java.isAssignableFrom(Credential::class.java) ->
                    bundle.get("credential") as Credential?

                else -> throw UnsupportedOperationException(Credential::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (credential == null) {
                throw IllegalArgumentException("Argument \"credential\" is marked as non-null but was passed a null value.")
            }
            return AttestationFormFragmentArgs(credential)
        }
    }
}
