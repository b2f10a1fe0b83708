/*
 * Carries a check's front and back image values and its id. All three are nullable, so the Parcel
 * constructor reads them without null checks, in the order writeToParcel writes them.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckImage(
        @SerializedName("check_back")
        var checkBack: String?,
        @SerializedName("check_front")
        var checkFront: String?,
        @SerializedName("id")
        val id: String?
) : Parcelable {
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

    /**
     * Parcel looks this companion up as CREATOR, and newArray supplies typed arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<CheckImage> {
        override fun createFromParcel(parcel: Parcel): CheckImage {
            return CheckImage(parcel)
        }

        override fun newArray(size: Int): Array<CheckImage?> {
            return arrayOfNulls(size)
        }
    }
}
