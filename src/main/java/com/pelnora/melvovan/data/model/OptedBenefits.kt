/*
 * Holds one opted benefit enrolment, parsed by Gson from snake_case JSON keys and passed between
 * Android components as a Parcelable. writeToParcel writes the ten fields in declaration order.
 * The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two must always change together.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedBenefits(
    @SerializedName("activation_till") val activationTill: String,
    @SerializedName("benefit_id") val benefitId: String,
    @SerializedName("benefit_name") val benefitName: String,
    @SerializedName("employee_status") val employeeStatus: String,
    @SerializedName("enrolment_id") val enrolmentId: String,
    @SerializedName("enrolment_name") val enrolmentName: String,
    @SerializedName("enrolment_price") val enrolmentPrice: Double,
    @SerializedName("plan_id") val planId: String,
    @SerializedName("plan_name") val planName: String,
    @SerializedName("plan_opted_id") val planOptedId: String
) : Parcelable {

    /**
     * Each string is read with a non-null assertion, so a null string in the parcel throws
     * NullPointerException. enrolmentPrice is the seventh value and is read as a double, matching
     * where writeToParcel puts it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationTill)
        parcel.writeString(benefitId)
        parcel.writeString(benefitName)
        parcel.writeString(employeeStatus)
        parcel.writeString(enrolmentId)
        parcel.writeString(enrolmentName)
        parcel.writeDouble(enrolmentPrice)
        parcel.writeString(planId)
        parcel.writeString(planName)
        parcel.writeString(planOptedId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances. newArray returns
     * an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<OptedBenefits> {
        override fun createFromParcel(parcel: Parcel): OptedBenefits {
            return OptedBenefits(parcel)
        }

        override fun newArray(size: Int): Array<OptedBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
