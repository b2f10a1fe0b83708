package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoCallHistory(
    @SerializedName("call_name")
    val callName: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("call_type")
    val callType: String,
    @SerializedName("end_time")
    val endTime: String,
) : Parcelable {
    /**
     * These body properties are outside the primary constructor, so they are never parcelled,
     * never compared by equals and hold the same fixed values in every instance.
     */
    val timeString: String = "12:42 PM"

    val dateString: String = "29-10-2020"

    val duration: String by lazy {
        "0:30 m"
    }

    /**
     * Reads in write order: callName, startTime, callType, endTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callName)
        parcel.writeString(startTime)
        parcel.writeString(callType)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCallHistory> {
        override fun createFromParcel(parcel: Parcel): VideoCallHistory {
            return VideoCallHistory(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallHistory?> {
            return arrayOfNulls(size)
        }
    }
}
