/*
 * Describes one benefit enrolment, mapping ten JSON keys through Gson and passing between Android
 * components as a Parcelable. Creator reads the ten values in the same order writeToParcel writes
 * them, with strings and doubles interleaved. Any field that is added or moved must change in both
 * places and in the constructor's positional order. The two date getters turn the raw plan start
 * and end strings into display text through DateTimeUtils.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class BenefitsHistory(
    @SerializedName("id")
    val id: String,
    @SerializedName("benefit_name")
    val benefitName: String,
    @SerializedName("deduction_hours")
    val deductionHours: Double,
    @SerializedName("enrolment_id")
    val enrolmentId: String,
    @SerializedName("enrolment_name")
    val enrolmentName: String,
    @SerializedName("enrolment_price")
    val enrolmentPrice: Double,
    @SerializedName("plan_end_date")
    val planEndDate: String,
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("plan_start_date")
    val planStartDate: String,
    @SerializedName("benefit_id")
    val benefitId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitsHistory> = Creator()
    }

    class Creator : Parcelable.Creator<BenefitsHistory> {
        override fun createFromParcel(source: Parcel): BenefitsHistory {
            // Positional constructor call whose reads follow the property order id, benefitName,
            // deductionHours, enrolmentId, enrolmentName, enrolmentPrice, planEndDate, planName,
            // planStartDate, benefitId; a null string throws via !!.
            return BenefitsHistory(
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BenefitsHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(benefitName)
        parcel.writeDouble(deductionHours)
        parcel.writeString(enrolmentId)
        parcel.writeString(enrolmentName)
        parcel.writeDouble(enrolmentPrice)
        parcel.writeString(planEndDate)
        parcel.writeString(planName)
        parcel.writeString(planStartDate)
        parcel.writeString(benefitId)
    }

    // Reformats "yyyy-MM-dd" into "MM/dd/yyyy"
    fun getFormattedPlanStartDate(): String {
        var formattedDate = ""

        // Appending with += turns a null from reformatTimestamp into the text "null", unlike
        // dateString in BankTransactions, which falls back to an empty string.
        formattedDate += DateTimeUtils.reformatTimestamp(planStartDate, "MM/dd/yyyy", "yyyy-MM-dd", false)

        return formattedDate
    }

    // Reformats "yyyy-MM-dd" into "MM/dd/yyyy"
    fun getFormattedPlanEndDate(): String {
        var formattedDate = ""

        // Handles null the same way as the start date.
        formattedDate += DateTimeUtils.reformatTimestamp(planEndDate, "MM/dd/yyyy", "yyyy-MM-dd", false)

        return formattedDate
    }

}
