package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable

import se.b_2

data class OptedBenefitDetails(
    @b_2("benefit_id")
    val benefitId: String,
    @b_2("benefit_name")
    val benefitName: String,
    @b_2("dependents")
    val dependents: List<Dependent>,
    @b_2("employee_share")
    val employeeShare: Double,
    @b_2("employee_status")
    val employeeStatus: String,
    @b_2("enrolment_id")
    val enrolmentId: String,
    @b_2("enrolment_name")
    val enrolmentName: String,
    @b_2("enrolment_price")
    val enrolmentPrice: String,
    @b_2("facility_share")
    val facilityShare: Double,
    @b_2("max_lives")
    val maxLives: Int,
    @b_2("plan_end_date")
    val planEndDate: String,
    @b_2("plan_id")
    val planId: String,
    @b_2("plan_name")
    val planName: String,
    @b_2("plan_opted_id")
    val planOptedId: String,
    @b_2("plan_start_date")
    val planStartDate: String,
    @b_2("total_amount")
    val totalAmount: TotalAmount,
    @b_2("enrolment_relations")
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
        TotalAmount.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    /**
     * Field order must mirror the Parcel constructor exactly. Any added, removed or swapped write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitId)
        parcel.writeString(benefitName)
        // The count is written before the elements, and an empty list writes only 0.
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
        // Written inline with no null marker, so the constructor calls TotalAmount.CREATOR
        // directly at this position.
        totalAmount.writeToParcel(parcel, flags)
        // Paired with createStringArrayList in the constructor, which reads this same
        // length-prefixed format.
        parcel.writeStringList(enrolmentRelations)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One extra life is added when the relations contain "SELF", matched case-sensitively. For
     * example, maxLives 3 with "SELF" gives 4, and 3 without it.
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
