/*
 * Describes one past benefit enrolment: its plan, price, start and end dates, totals, dependents
 * and per-relation caps. Gson maps it from snake_case JSON keys, and it can be passed as a
 * Parcelable. It also works out how many people the enrolment can cover.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryBenefitDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("dependent_details")
    val dependentDetails: List<Dependent>?,
    @SerializedName("enrolment_id")
    val enrolmentId: String,
    @SerializedName("enrolment_name")
    val enrolmentName: String,
    @SerializedName("enrolment_price")
    val enrolmentPrice: Double,
    @SerializedName("max_no_of_children")
    val maxNoOfChildren: Int,
    @SerializedName("max_no_of_parents")
    val maxNoOfParents: Int,
    @SerializedName("max_no_of_spouse")
    val maxNoOfSpouse: Int,
    @SerializedName("plan_detail")
    val planDetail: PlanDetails,
    @SerializedName("plan_end_date")
    val planEndDate: String,
    @SerializedName("plan_start_date")
    val planStartDate: String,
    @SerializedName("total_amount")
    val totalAmount: TotalAmount,
    @SerializedName("dependent_relation")
    val dependentRelation: List<String>
) : Parcelable {
    /**
     * Recomputed on every read and not a constructor property, so Parcelize does not write it into
     * the parcel.
     */
    val maxLives: Int
        get() {
            // Adds the child, spouse and parent caps, plus one for the member only when
            // dependentRelation holds the exact, case-sensitive string "SELF"; for example, 2
            // children, 1 spouse, 0 parents with "SELF" gives 4.
            return maxNoOfChildren + maxNoOfSpouse + maxNoOfParents + if (dependentRelation.contains("SELF")) 1 else 0
        }
}
