/*
 * Holds whether an account was found and whether a PIN is enabled, together with its melvovanId,
 * parsed from JSON. It passes these across Android components as a Parcelable.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountStatus(
        @SerializedName("account_found")
        val accountFound: Boolean,
        @SerializedName("pin_enable")
        val pinEnable: Boolean,
        @SerializedName("melvovan_id")
        val melvovanId: String
) : Parcelable {
    /**
     * Read order must match writeToParcel: two flags, then melvovanId, which must not be null.
     */
    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Each flag is written as a 1 or 0 int, in the order the constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (accountFound) 1 else 0)
        writeInt(if (pinEnable) 1 else 0)
        writeString(melvovanId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatus> = object : Parcelable.Creator<AccountStatus> {
            override fun createFromParcel(source: Parcel): AccountStatus = AccountStatus(source)
            override fun newArray(size: Int): Array<AccountStatus?> = arrayOfNulls(size)
        }
    }
}
