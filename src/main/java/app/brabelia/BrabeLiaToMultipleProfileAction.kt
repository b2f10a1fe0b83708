package app.brabelia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

public data class BrabeLiaToMultipleProfileAction(
  public val countryCode: String,
  public val phoneNo: String,
  public val otpCode: String = "",
  public val brabeLia: Boolean = true
) : NavDirections {
  public override val actionId: Int
    get() = R.id.actionBrabeLiaFragmentToMultipleProfileFragment

  public override val arguments: Bundle
    get() {
      // Key names must match the argument names the destination reads. otpCode defaults to empty
      // and brabeLia to true.
      val result = Bundle()
      result.putString("countryCode", this.countryCode)
      result.putString("phoneNo", this.phoneNo)
      result.putString("otpCode", this.otpCode)
      result.putBoolean("brabeLia", this.brabeLia)
      return result
    }
}
