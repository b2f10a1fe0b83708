/*
 * Holds the single navigation argument for the credential form, a Credential, and rebuilds it from
 * a Bundle. fromBundle first checks that the key exists, then reads and casts the value. equals
 * and hashCode use only the credential, so two args objects are equal exactly when their
 * credentials are equal.
 */
package app.dalvarex.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

class CredentialFormFragmentArgs(
    val credential: Credential,
): NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CredentialFormFragmentArgs) return false

        if (credential != other.credential) return false

        return true
    }

    @Suppress("RedundantOverride")
    override fun hashCode(): Int {
        return credential.hashCode()
    }

    override fun toString(): String {
        return "PreScreeningFormFragmentArgs(credential=$credential)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialFormFragmentArgs {
            // The class loader is set before reading so that a Parcelable Credential can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(CredentialFormFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("credential")) {
                throw java.lang.IllegalArgumentException("Required argument \"credential\" is missing and does not have an android:defaultValue")
            }
            // A Credential can only come out of a Bundle if it is Parcelable or Serializable;
            // otherwise an UnsupportedOperationException is thrown.
            if (Parcelable::class.java.isAssignableFrom(Credential::class.java) || Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                // A key that is present but holds null still fails, because the argument is
                // non-null.
                val credential = bundle.get("credential") as Credential?
                    ?: throw java.lang.IllegalArgumentException("Argument \"credential\" is marked as non-null but was passed a null value.")
                return CredentialFormFragmentArgs(credential)
            } else {
                throw java.lang.UnsupportedOperationException(Credential::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
