/*
 * Navigation arguments for the opted-plan details screen. Equality and hashing cover all three
 * fields, and fromBundle fills absent keys with defaults and checks that the history type can be
 * carried in a Bundle.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import java.io.Serializable

data class OptedPlanDetailsFragmentArgs(
  val benefitId: String? = "null",
  val optedPlanId: String? = "null",
  val historyBenefitDetails: HistoryBenefitDetails? = null,
) : NavArgs {
  override fun toString(): String = "OptedPlanDetailsFragmentArgs(" +
      "benefitId=$benefitId" +
      ", " +
      "optedPlanId=$optedPlanId" +
      ", " +
      "historyBenefitDetails=$historyBenefitDetails" +
      ")"

  /**
   * Kotlin's nullable hashCode gives 0 for a null field, so an instance with all three fields null
   * hashes to 0; the 31 multiplier mixes the fields in order.
   */
  override fun hashCode(): Int {
    var result = benefitId.hashCode()
    result = 31 * result + optedPlanId.hashCode()
    result = 31 * result + historyBenefitDetails.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as OptedPlanDetailsFragmentArgs

    if (benefitId != other.benefitId) return false
    if (optedPlanId != other.optedPlanId) return false
    if (historyBenefitDetails != other.historyBenefitDetails) return false

    return true
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptedPlanDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's HistoryBenefitDetails
      // type.
      bundle.classLoader = OptedPlanDetailsFragmentArgs::class.java.classLoader
      val `benefitId`: String?
      if (bundle.containsKey("benefitId")) {
        `benefitId` = bundle.getString("benefitId")
      } else {
        // A missing key yields the four-character string "null", matching the constructor default,
        // not a null reference; a key that is present with a null value yields null.
        `benefitId` = "null"
      }
      val `optedPlanId`: String?
      if (bundle.containsKey("optedPlanId")) {
        `optedPlanId` = bundle.getString("optedPlanId")
      } else {
        `optedPlanId` = "null"
      }
      val `historyBenefitDetails`: HistoryBenefitDetails?
      if (bundle.containsKey("historyBenefitDetails")) {
        // The check runs on the class, not on the value, so it gives the same outcome on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
          `historyBenefitDetails` = bundle.get("historyBenefitDetails") as HistoryBenefitDetails?
        } else {
          throw UnsupportedOperationException(HistoryBenefitDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `historyBenefitDetails` = null
      }
      return OptedPlanDetailsFragmentArgs(`benefitId`, `optedPlanId`, `historyBenefitDetails`)
    }
  }
}
