/*
 * Navigation directions for the shift details action, packing an optional shift and a browse flag
 * into a Bundle.
 */
package app.shifts.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Shift
import java.io.Serializable

data class NavigateDetailsAction(
  public val shift: Shift? = null,
  public val hasNavigatedFromBrowse: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigate_details

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Shift's class decides Parcelable or Serializable at runtime; a null shift is still stored
      // under the key, and a type that is neither leaves the key out silently.
      if (Parcelable::class.java.isAssignableFrom(Shift::class.java)) {
        result.putParcelable("shift", this.shift as Parcelable?)
      } else if (java.io.Serializable::class.java.isAssignableFrom(Shift::class.java)) {
        result.putSerializable("shift", this.shift as Serializable?)
      }
      result.putBoolean("hasNavigatedFromBrowse", this.hasNavigatedFromBrowse)
      return result
    }

  /**
   * Named after the action, not this class.
   */
  public override fun toString(): String =
    "ActionNavigateDetails(shift=$shift, hasNavigatedFromBrowse=$hasNavigatedFromBrowse)"
}
