/*
 * Navigation directions that open the HIPAA forms destination with a credential as argument. Each
 * read of arguments builds a new Bundle and stores the credential under the key "credential". It
 * is stored as Parcelable when Credential implements Parcelable, otherwise as Serializable, and
 * the code throws UnsupportedOperationException if it implements neither.
 */
package app.dalvarex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

data class OpenHipaaFormsAction(
    val credential: Credential
) : NavDirections {

    override val actionId: Int get() = R.id.openHipaaForms

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check looks at the declared Credential class, not at the instance, so every call
        // takes the same branch.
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

    override fun toString(): String = "OpenHipaaForms(credential=$credential)"
}
