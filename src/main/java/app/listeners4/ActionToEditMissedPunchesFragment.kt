/*
 * Navigation directions to the punch editor, carrying the missed-punch request's shift. Every read
 * of arguments packs that shift into a new Bundle under "cymeVioDetails", choosing the Bundle
 * method from the shift's type at runtime.
 */
package app.listeners4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CymeVioShift
import java.io.Serializable

/** Navigation action from a request's details to editing its punches. */
data class ActionToEditMissedPunchesFragment(
    val cymeVioDetails: CymeVioShift,
) : NavDirections {
    override val actionId: Int = R.id.actionToEditMissedPunchesFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable goes
            // in as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CymeVioShift::class.java)) {
                result.putParcelable("cymeVioDetails", this.cymeVioDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CymeVioShift::class.java)) {
                result.putSerializable("cymeVioDetails", this.cymeVioDetails as Serializable)
            } else {
                // Reading arguments throws here when CymeVioShift is neither Parcelable nor
                // Serializable, because a Bundle has no other way to hold it.
                throw UnsupportedOperationException("${CymeVioShift::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
