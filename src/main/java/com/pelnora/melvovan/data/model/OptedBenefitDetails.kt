/*
 * Models an opted benefit enrolment that Gson fills from the SerializedName keys and that Android
 * components pass around as a Parcelable. writeToParcel and the Parcel constructor walk all
 * seventeen fields in one shared order. Dependents are written as a count followed by each
 * element, totalAmount goes through its own writeToParcel, and enrolmentRelations is written as a
 * string list. maxLivesCount is worked out from maxLives and the relation list and is never stored
 * in the parcel.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OptedBenefitDetails(
    @SerializedName("benefit_id")
    val benefitId: String,
    @SerializedName("benefit_name")
    val benefitName: String,
    @SerializedName("dependents")
    val dependents: List<Dependent>,
    @SerializedName("employee_share")
    val employeeShare: Double,
    @SerializedName("employee_status")
    val employeeStatus: String,
    @SerializedName("enrolment_id")
    val enrolmentId: String,
    @SerializedName("enrolment_name")
    val enrolmentName: String,
    @SerializedName("enrolment_price")
    val enrolmentPrice: String,
    @SerializedName("facility_share")
    val facilityShare: Double,
    @SerializedName("max_lives")
    val maxLives: Int,
    @SerializedName("plan_end_date")
    val planEndDate: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("plan_opted_id")
    val planOptedId: String,
    @SerializedName("plan_start_date")
    val planStartDate: String,
    @SerializedName("total_amount")
    val totalAmount: TotalAmount,
    @SerializedName("enrolment_relations")
    val enrolmentRelations: List<String>
) : Parcelable {
    // Dependents are stored as a count followed by each element, without null markers
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Dependent.CREATOR.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        kotlinx.parcelize.parcelableCreator<TotalAmount>().createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    /**
     * The write order must match the Parcel constructor exactly. For example, employeeShare is
     * written right after the dependents, so the reader's readDouble lands on it only after the
     * count-prefixed list has been fully read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitId)
        parcel.writeString(benefitName)
        parcel.writeInt(dependents.size)
        for (dependent in dependents) {
            dependent.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(employeeShare)
        parcel.writeString(employeeStatus)
        parcel.writeString(enrolmentId)
        parcel.writeString(enrolmentName)
        parcel.writeString(enrolmentPrice)
        parcel.writeDouble(facilityShare)
        parcel.writeInt(maxLives)
        parcel.writeString(planEndDate)
        parcel.writeString(planId)
        parcel.writeString(planName)
        parcel.writeString(planOptedId)
        parcel.writeString(planStartDate)
        // totalAmount is written with no null marker, which matches the constructor reading it
        // straight through parcelableCreator.
        totalAmount.writeToParcel(parcel, flags)
        parcel.writeStringList(enrolmentRelations)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds one slot when the relations include "SELF". For example, maxLives 3 with ["SELF",
     * "SPOUSE"] gives 4, and ["SPOUSE"] gives 3. The match is case-sensitive, and several "SELF"
     * entries still add only one.
     */
    val maxLivesCount: Int
        get() = if (enrolmentRelations.contains("SELF")) maxLives + 1 else maxLives

    companion object CREATOR : Parcelable.Creator<OptedBenefitDetails> {
        override fun createFromParcel(parcel: Parcel): OptedBenefitDetails {
            return OptedBenefitDetails(parcel)
        }

        override fun newArray(size: Int): Array<OptedBenefitDetails?> {
            return arrayOfNulls(size)
        }
    }
}
