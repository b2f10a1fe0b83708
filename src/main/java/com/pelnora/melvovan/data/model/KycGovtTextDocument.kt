/*
 * Holds a text document and its status, parsed by Gson from the JSON keys "data" and "status" and
 * passed between Android components as a Parcelable.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycGovtTextDocument(@SerializedName("data") val data: String?, @SerializedName("status") val status: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<KycGovtTextDocument> {
        /**
         * Fields are read back in the order writeToParcel wrote them, data then status; both may
         * be null, so no null check is applied.
         */
        override fun createFromParcel(parcel: Parcel) = KycGovtTextDocument(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<KycGovtTextDocument?> = arrayOfNulls(size)
    }
}
