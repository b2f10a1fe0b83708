/*
 * Holds an off-schedule shift record read from JSON and makes it Parcelable, as a ShiftBaseClass
 * alongside NoShift. writeToParcel and createFromParcel must stay in step: they write and read the
 * same fields in the same order, and the nested Shift and LocationDetails put their own fields
 * inline.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BelteRaShift(

    @SerializedName("off_schedule_applicant")
    val belteRaApplicant: String?,
    @SerializedName("off_schedule_availability")
    val belteRaAvailability: Boolean,
    @SerializedName("off_schedule_shift")
    val belteRaShift: Shift?,
    @SerializedName("off_schedule_shift_position")
    val belteRaShiftPosition: String?,
    @SerializedName("facility_location")
    val facilityLocation: LocationDetails
) :
    ShiftBaseClass(),
    Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BelteRaShift> {

        override fun createFromParcel(parcel: Parcel): BelteRaShift {
            return BelteRaShift(
                belteRaApplicant = parcel.readString(),
                belteRaAvailability = parcel.readInt() != 0,
                belteRaShift = if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel),
                belteRaShiftPosition = parcel.readString(),
                facilityLocation = LocationDetails.CREATOR.createFromParcel(parcel)
            )


        }

        override fun newArray(size: Int): Array<BelteRaShift?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(belteRaApplicant)
            writeInt(if (belteRaAvailability) 1 else 0)
            // A 0 or 1 int comes before the optional Shift so the reader knows whether Shift
            // fields follow. When it is null only 0 is written, and the reader moves straight on
            // to the position string.
            if (belteRaShift == null) {
                writeInt(0)
            } else {
                writeInt(1)
                belteRaShift.writeToParcel(this, flags)
            }
            writeString(belteRaShiftPosition)
            facilityLocation.writeToParcel(this, flags)
        }
    }

}
