/*
 * Wraps a single token string from a JSON response so it can be passed between Android components
 * as a Parcelable.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoTokenModel(
    @SerializedName("token")
    val token: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTokenModel> {
        override fun createFromParcel(parcel: Parcel): VideoTokenModel {
            return VideoTokenModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
