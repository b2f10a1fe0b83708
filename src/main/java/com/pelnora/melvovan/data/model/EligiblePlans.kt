/*
 * Pairs a benefit id with the plan details offered under it. Gson maps it from JSON, and it is
 * written to a Parcel as the id, then the list size, then each PlanDetails through that class's
 * own writeToParcel. createFromParcel reverses the same layout, reading the count first and then
 * that many entries through PlanDetails.CREATOR.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligiblePlans(
    @SerializedName("benefit_id")
    val benefitId: String,
    @SerializedName("plan_details")
    val planDetails: List<PlanDetails>
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EligiblePlans> {
            override fun createFromParcel(parcel: Parcel): EligiblePlans {
                val benefitId = parcel.readString()
                // Plan details are stored as a count followed by each entry
                val count = parcel.readInt()
                // The count read from the parcel sets the list's initial capacity. A count of zero
                // produces an empty list, and the loop below then does nothing.
                val planDetails = ArrayList<PlanDetails>(count)
                for (i in 0 until count) {
                    planDetails.add(PlanDetails.CREATOR.createFromParcel(parcel))
                }
                return EligiblePlans(
                    benefitId!!,
                    planDetails
                )
            }

            override fun newArray(size: Int): Array<EligiblePlans?> {
                return arrayOfNulls<EligiblePlans?>(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(benefitId)
        // The size has to be written before the entries, because the reader needs the count to
        // know how many PlanDetails to read.
        out.writeInt(planDetails.size)
        for (details in planDetails) {
            details.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
