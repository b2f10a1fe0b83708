/*
 * Represents an expense category with an id, an active flag and a title, read from JSON by Gson.
 * It is made Parcelable by writing and reading the three fields in the same fixed order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpenseCategory(
        @SerializedName("id")
        val id: String,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("title")
        val title: String,
) : Parcelable {
    /**
     * id and title are asserted non-null, so a parcel holding null in either slot throws on
     * unparceling. isActive comes back from a 1/0 int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseCategory> = object : Parcelable.Creator<ExpenseCategory> {
            override fun createFromParcel(parcel: Parcel): ExpenseCategory {
                return ExpenseCategory(parcel)
            }

            override fun newArray(size: Int): Array<ExpenseCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
