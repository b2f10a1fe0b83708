/*
 * Wraps a single message string parsed by Gson from the "message" key, and passes it between
 * Android components as a Parcelable.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Message(@SerializedName("message") val message: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * message is non-null, so writeToParcel never writes null and the assertion holds on read.
         */
        override fun createFromParcel(parcel: Parcel) = Message(parcel.readString()!!)

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
