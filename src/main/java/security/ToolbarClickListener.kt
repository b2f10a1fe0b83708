package security

import android.view.View
import app.shiftdetails.handlers.ClockOutLambda
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

/**
 * Shared click handler: action 0 closes a [SecurityActivity] via its back dispatcher,
 * any other action asks a [ShiftDetailsFragment] to confirm a clock-out.
 */
public class ToolbarClickListener : View.OnClickListener {
  public val action: Int
  public val target: Any

  public constructor(target: Any, action: Int) : super() {
    this.action = action
    this.target = target
  }

  public override fun onClick(view: View?) {
    when (action) {
      // The cast assumes target matches the action. A mismatched pair throws ClassCastException on
      // click.
      0 -> (target as SecurityActivity).onBackPressedDispatcher.onBackPressed()
      else -> {
        // Every action other than 0 is treated as the clock-out case.
        val fragment = target as ShiftDetailsFragment
        fragment.requestConfirmation(ClockOutLambda(fragment))
      }
    }
  }
}

/** Clock-out runs once location access is confirmed (granted and settings on). */
private fun ShiftDetailsFragment.requestConfirmation(onGranted: () -> Unit) = withLocationPermission(onGranted)
