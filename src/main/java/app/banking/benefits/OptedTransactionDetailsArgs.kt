/*
 * Navigation directions to the opted transaction details screen, which carry opted details,
 * history details or both.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R.id as ViewIds
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import java.io.Serializable

data class OptedTransactionDetailsArgs(
  val optedBenefitDetails: OptedBenefitDetails? = null,
  val historyBenefitDetails: HistoryBenefitDetails? = null
) : NavDirections {
  override val actionId: Int = ViewIds.actionToOptedTransactionDetailsFragment

  /**
   * The suppression silences warnings on the casts; the isAssignableFrom checks let only the
   * matching cast run.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read of arguments.
      val result = Bundle()
      // Each model class is checked at runtime. If it is Parcelable it is stored with
      // putParcelable, otherwise if it is Serializable it is stored with putSerializable, and
      // otherwise its key is left out. A null detail is still stored under its key as null.
      if (Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
        result.putParcelable("benefitDetails", this.optedBenefitDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
        result.putSerializable("benefitDetails", this.optedBenefitDetails as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
        result.putParcelable("historyBenefitDetails", this.historyBenefitDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
        result.putSerializable("historyBenefitDetails", this.historyBenefitDetails as Serializable?)
      }
      return result
    }

  /**
   * The first field is labelled benefitDetails here, to match its Bundle key and not its property
   * name.
   */
  override fun toString(): String =
    "ActionToOptedTransactionDetailsFragment(benefitDetails=$optedBenefitDetails, historyBenefitDetails=$historyBenefitDetails)"
}
