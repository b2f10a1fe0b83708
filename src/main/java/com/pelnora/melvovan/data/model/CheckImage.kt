package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import se.b_2

data class CheckImage(
        @b_2("check_back")
        var checkBack: String?,
        @b_2("check_front")
        var checkFront: String?,
        @b_2("id")
        val id: String?
) : Parcelable {
    /**
     * Reads checkBack, checkFront, id in write order; nulls round-trip because every field is
     * nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkBack)
        parcel.writeString(checkFront)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckImage> {
        override fun createFromParcel(parcel: Parcel): CheckImage {
            return CheckImage(parcel)
        }

        override fun newArray(size: Int): Array<CheckImage?> {
            return arrayOfNulls(size)
        }
    }
}
