/*
 * Carries a plan's benefitId, planId and planName as navigation directions for one action. Each
 * read of arguments builds a new Bundle that stores the three values under those same key names.
 */
package app.benefits.eligible

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

public data class ActionToEnrollmentOptionsFragment(
  public val benefitId: String,
  public val planId: String,
  public val planName: String
) : NavDirections {
  public override val actionId: Int = R.id.actionToEnrollmentOptionsFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("benefitId", this.benefitId)
      result.putString("planId", this.planId)
      result.putString("planName", this.planName)
      return result
    }
}
