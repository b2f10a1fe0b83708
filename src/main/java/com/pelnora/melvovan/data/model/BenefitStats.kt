/*
 * Carries a single count of eligible benefits, which Gson reads from eligible_benefits_count, and
 * passes it between Android components as a Parcelable. The value is written and read as one int,
 * so writeToParcel and Creator stay in step.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitStats(
    @SerializedName("eligible_benefits_count")
    val eligibleBenefitsCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitStats> = Creator()
    }

    class Creator : Parcelable.Creator<BenefitStats> {
        override fun createFromParcel(source: Parcel): BenefitStats {
            return BenefitStats(source.readInt())
        }

        override fun newArray(size: Int): Array<BenefitStats?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eligibleBenefitsCount)
    }

}
