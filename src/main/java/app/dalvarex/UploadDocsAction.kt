/*
 * Navigation directions that open the document upload destination with a credential and its list
 * index. Each read of arguments builds a new Bundle. The credential goes under "credential", as
 * Parcelable when Credential implements it and otherwise as Serializable, and the index goes under
 * "index". If Credential implements neither interface, the code throws before the index is added.
 */
package app.dalvarex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import java.io.Serializable

data class UploadDocsAction(
    val credential: Credential,
    val index: Int
) : NavDirections {

    override val actionId: Int get() = R.id.uploadDocs

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putParcelable("credential", credential as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putSerializable("credential", credential as Serializable)
        } else {
            throw UnsupportedOperationException(
                Credential::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The index is stored as is and is not checked against any range.
        result.putInt("index", index)
        return result
    }

    override fun toString(): String = "UploadDocs(credential=$credential, index=$index)"
}
