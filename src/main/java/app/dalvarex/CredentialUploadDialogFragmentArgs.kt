/*
 * Holds the credential upload dialog's two navigation arguments, a Credential and an index, and
 * rebuilds them from a Bundle. fromBundle reads the credential and then the index, and it throws
 * instead of using a default when either is missing. equals, hashCode and toString each use both
 * fields.
 */
package app.dalvarex

import android.os.Bundle
import android.os.Parcelable
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

class CredentialUploadDialogFragmentArgs(
    val credential: Credential,
    val index: Int
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialUploadDialogFragmentArgs
        {
            val credential: Credential?
            val index: Int
            // The credential is required: a missing key or a null value throws
            // IllegalArgumentException.
            if (NavArgsUtils.hasArgument(bundle, "bundle", CredentialUploadDialogFragmentArgs::class.java, CREDENTIAL)) {
                // The stored value is cast only when Credential is Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Credential::class.java) || Serializable::class.java.isAssignableFrom(
                        Credential::class
                            .java
                    )
                ) {
                    credential = bundle[CREDENTIAL] as Credential?
                } else {
                    throw UnsupportedOperationException(
                        Credential::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (credential == null) {
                    throw IllegalArgumentException("Argument \"$CREDENTIAL\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"$CREDENTIAL\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // pass silently as a valid index.
            if (bundle.containsKey(INDEX)) {
                index = bundle.getInt(INDEX)
            } else {
                throw IllegalArgumentException("Required argument \"$INDEX\" is missing and does not have an android:defaultValue")
            }
            return CredentialUploadDialogFragmentArgs(credential, index)
        }

        private const val CREDENTIAL = "credential"
        private const val INDEX = "index"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CredentialUploadDialogFragmentArgs) return false
        val that: CredentialUploadDialogFragmentArgs =
            other
        if (credential != that.credential) return false
        return index == that.index
    }

    override fun hashCode(): Int {
        var result: Int = credential.hashCode()
        // Mixes both fields: a credential hash of 7 with index 2 gives 7 * 31 + 2 = 219.
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "CredentialUploadDialogFragmentArgs(credential=" + credential + ", index=" + index + ")"
    }
}
