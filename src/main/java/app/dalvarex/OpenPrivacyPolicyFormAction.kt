/*
 * Navigation directions that open the privacy policy form with a credential as argument. Each read
 * of arguments creates a new Bundle with the credential under "credential". It is put as
 * Parcelable if Credential implements Parcelable, otherwise as Serializable, and an
 * UnsupportedOperationException is thrown if Credential implements neither interface.
 */
package app.dalvarex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

data class OpenPrivacyPolicyFormAction(
    val credential: Credential
) : NavDirections {

    override val actionId: Int get() = R.id.openPrivacyPolicyForm

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch is chosen from the declared class, so every instance takes the same path.
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putParcelable("credential", credential as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putSerializable("credential", credential as Serializable)
        } else {
            throw UnsupportedOperationException(
                Credential::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "OpenPrivacyPolicyForm(credential=$credential)"
}
