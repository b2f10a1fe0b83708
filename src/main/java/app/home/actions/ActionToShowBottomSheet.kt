package app.home.actions

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.BelteRaShift
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToShowBottomSheet(
    val belteRaShift: BelteRaShift
) : NavDirections {

    /**
     * Returns the resource id of the navigation action this object describes.
     */
    override val actionId: Int = R.id.actionToShowBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable under the key "belteRaList".
        if (Parcelable::class.java.isAssignableFrom(BelteRaShift::class.java)) {
            result.putParcelable(
                "belteRaList", this.belteRaShift as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BelteRaShift::class.java)) {
            result.putSerializable(
                "belteRaList",
                this.belteRaShift as Serializable
            )
        } else {
            // Reached only when BelteRaShift implements neither interface; building the bundle
            // then fails.
            throw UnsupportedOperationException(
                BelteRaShift::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String =
        "ActionToShowBottomSheet(belteRaList=" + belteRaShift + ")"
}
