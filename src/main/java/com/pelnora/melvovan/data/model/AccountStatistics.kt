/*
 * Carries an account's balance, status and joining timestamp, parsed from JSON, and parcels them
 * in a fixed field order. getYearJoined derives a year number from the joining timestamp.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils as DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccountStatistics(
        @SerializedName("balance")
        val balance: String?,
        @SerializedName("status")
        val status: String,
        @SerializedName("date_joined")
        val dateJoined: String?
) : Parcelable {
    /**
     * balance and dateJoined may be null and are read back as such. status must be non-null or the
     * read throws. The order matches writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()!!,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(balance)
        writeString(status)
        writeString(dateJoined)
    }

    /**
     * Takes the four-digit year from dateJoined, or the current year when dateJoined is null. If
     * formatting returns null, the string "0" is parsed instead, giving 0.
     */
    fun getYearJoined() : Int{
        return (if(dateJoined != null){
            DateUtils.reformatTimestamp(
                timestamp = dateJoined,
                outputFormat = "yyyy",
                inputFormat = "yyyy-MM-dd HH:mm:ss",
                false
            )
        } else {
            DateUtils.formatDate(date = Date(), outputFormat = "yyyy", false)
        } ?: "0").toInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatistics> = object : Parcelable.Creator<AccountStatistics> {
            override fun createFromParcel(source: Parcel): AccountStatistics = AccountStatistics(source)
            override fun newArray(size: Int): Array<AccountStatistics?> = arrayOfNulls(size)
        }
    }
}
