/*
 * Describes the navigation from the shift details screen to the credential delta screen, carrying
 * one DeltaCredentials value. Navigation reads actionId to pick the destination and arguments to
 * build the Bundle that the destination receives. CredentialDeltaFragmentArgs.fromBundle reads the
 * same "deltaCredentials" key back.
 */
package app.shiftdetails.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DeltaCredentials
import java.io.Serializable

data class ActionToCredentialDelta(
        val deltaCredentials: DeltaCredentials
) : NavDirections {
    override val actionId: Int = R.id.action_shiftDetailsFragment_to_credentialDeltaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, so every instance takes the same branch. Parcelable
        // wins when the class is both.
        if (Parcelable::class.java.isAssignableFrom(DeltaCredentials::class.java)) {
            result.putParcelable("deltaCredentials", this.deltaCredentials as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeltaCredentials::class.java)) {
            result.putSerializable("deltaCredentials", this.deltaCredentials as Serializable)
        } else {
            throw UnsupportedOperationException(DeltaCredentials::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "ActionShiftDetailsFragmentToCredentialDeltaFragment(deltaCredentials=$deltaCredentials)"
}
