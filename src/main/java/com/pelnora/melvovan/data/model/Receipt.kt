/*
 * Gson-mapped receipt, parcelled by hand in field order so a claim's files can be passed between
 * screens.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One receipt file of a reimbursement claim. */
data class Receipt(
    @SerializedName("id") val id: String?,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("file_size") val fileSize: String,
    @SerializedName("file_url") val fileUrl: String
) : Parcelable {

    /**
     * id is written first even when null, so the order the reader expects holds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Receipt> {
        /**
         * Only id may be null; a null name, size or URL in the parcel throws NullPointerException
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel) = Receipt(
            parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Receipt?> = arrayOfNulls(size)
    }
}
