/*
 * Navigation directions that carry one dependent to the view-dependent screen. actionId names the
 * navigation action, and arguments packs the dependent under the key "dependt", which the
 * destination must read with the same key.
 */
package app.dependents2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable

data class ActionToViewDependentsFragment(

    val dependt: Dependent

    ) : NavDirections {

    override val actionId = R.id.actionToViewDependentsFragment

    override val arguments: Bundle
        @SuppressLint("WrongConstant")
        get() {
            val result = Bundle()
            // The test is on the Dependent class, not the instance, so every call takes the same
            // branch. Parcelable wins if the class implements both, and if it implements neither,
            // reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(
                    Dependent::class.java)) {
                result.putParcelable("dependt",
                    this.dependt as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    Dependent::class.java)) {
                result.putSerializable("dependt", this.dependt as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Dependent::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
                )
            }
            return result
        }
}
