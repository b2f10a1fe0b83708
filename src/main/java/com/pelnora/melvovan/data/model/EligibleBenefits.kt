/*
 * Holds one benefit a user qualifies for, with its id, name, number of plans and lowest plan
 * amount. Gson fills it from snake_case JSON keys. It can be passed between Android components as
 * a Parcelable, and it can trim a trailing ".0" from an amount string for display.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibleBenefits(
    @SerializedName("benefit_id")
    val benefitId: String,
    @SerializedName("benefit_name")
    val benefitName: String,
    @SerializedName("plan_count")
    val planCount: Int,
    @SerializedName("plan_lowest_amount")
    val planLowestAmount: Double
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EligibleBenefits> {
            override fun createFromParcel(parcel: Parcel): EligibleBenefits {
                // Fields must be read in the same order writeToParcel writes them. If either
                // string comes back null, the !! throws.
                return EligibleBenefits(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<EligibleBenefits?> {
                return arrayOfNulls<EligibleBenefits?>(size)
            }
        }
    }

    /**
     * The method does not use the object's fields; it works only on the string it is given. For
     * example, "120.0" becomes "120", while "120.5" and "120.00" come back unchanged.
     */
    fun formattedAmount(amount: String): String {
        return if (amount.endsWith(".0")) {
            amount.dropLast(2)
        } else amount
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(benefitId)
        out.writeString(benefitName)
        out.writeInt(planCount)
        out.writeDouble(planLowestAmount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
