/*
 * Holds one benefit plan as mapped from JSON by Gson through the SerializedName keys, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same sequence, because a Parcel carries
 * no field names. Nullable values and the enrolment option list are framed by an int presence flag
 * that both sides agree on. Nested EnrolmentOption items are written and read by that class's own
 * parcel methods, interleaved inside this stream.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class PlanDetails(
    @SerializedName("id")
    val id: String?,
    @SerializedName("activation_from")
    val activationFrom: String,
    @SerializedName("activation_till")
    val activationTill: String,
    @SerializedName("benefit_name")
    val benefitName: String?,
    @SerializedName("deduction_hours")
    val deductionHours: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("employee_share")
    val employeeShare: Double,
    @SerializedName("enrolment_end_date")
    val enrolmentEndDate: String,
    @SerializedName("enrolment_options")
    val enrolmentOptions: List<EnrolmentOption>?,
    @SerializedName("enrolment_start_date")
    val enrolmentStartDate: String,
    @SerializedName("facility_benefit_id")
    val benefitId: String,
    @SerializedName("facility_share")
    val facilityShare: Double,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_draft")
    val isDraft: Boolean,
    @SerializedName("is_opt_in")
    val isOptIn: Boolean?,
    @SerializedName("min_eligibility_enrolment")
    val minEligibilityEnrolment: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("subscription_maintenance_avg_days")
    val subscriptionMaintenanceAvgDays: Double,
    @SerializedName("subscription_maintenance_avg_hours")
    val subscriptionMaintenanceAvgHours: Double
) : Parcelable {

    /**
     * Passes the two patterns and false to DateTimeUtils.reformatTimestamp and turns a null result
     * into an empty string, so callers always get a String.
     */
    fun formatDate(date: String) =
        DateTimeUtils.reformatTimestamp(date, "MM/dd/yyyy", "yyyy-MM-dd", false) ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activationFrom)
        parcel.writeString(activationTill)
        parcel.writeString(benefitName)
        parcel.writeDouble(deductionHours)
        parcel.writeString(description)
        parcel.writeDouble(employeeShare)
        parcel.writeString(enrolmentEndDate)
        // A null list writes only 0; otherwise it writes 1, the size, then each option, so two
        // options give 1, 2, option, option.
        if (enrolmentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enrolmentOptions.size)
            enrolmentOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(enrolmentStartDate)
        parcel.writeString(benefitId)
        parcel.writeDouble(facilityShare)
        parcel.writeString(planId)
        // Booleans go out as 1 or 0 ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isDraft) 1 else 0)
        // A nullable Boolean takes one or two slots: null writes only 0, while false writes 1 then
        // 0 and true writes 1 then 1.
        if (isOptIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (isOptIn) 1 else 0)
        }
        parcel.writeDouble(minEligibilityEnrolment)
        parcel.writeString(name)
        parcel.writeDouble(subscriptionMaintenanceAvgDays)
        parcel.writeDouble(subscriptionMaintenanceAvgHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanDetails> {
        override fun createFromParcel(parcel: Parcel): PlanDetails {
            // The fields ahead of the list are read into locals first because the list must be
            // rebuilt before the constructor call; strings marked with !! below throw
            // NullPointerException if the parcel held null.
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readString4 = parcel.readString()
            val readDouble = parcel.readDouble()
            val readString5 = parcel.readString()
            val readDouble2 = parcel.readDouble()
            val readString6 = parcel.readString()
            // A presence flag precedes the list size and its items
            val arrayList = if (parcel.readInt() == 0) null else {
                val readInt = parcel.readInt()
                val arrayList = ArrayList<EnrolmentOption>(readInt).apply {
                    var i = 0
                    // Reads exactly the written count; each createFromParcel call advances the
                    // parcel past one option.
                    while (i != readInt) {
                        add(EnrolmentOption.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                arrayList
            }
            // The remaining reads sit inline as arguments, relying on Kotlin evaluating arguments
            // left to right to keep them in write order.
            return PlanDetails(
                readString,
                readString2!!,
                readString3!!,
                readString4,
                readDouble,
                readString5!!,
                readDouble2,
                readString6!!,
                arrayList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PlanDetails?> {
            return arrayOfNulls(size)
        }
    }

}
