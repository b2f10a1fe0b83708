/*
 * Pairs a message with an Action and parcels them as the message string followed by whatever
 * Action writes for itself; reading back works only if Action's creator consumes exactly what its
 * writeToParcel produced.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAction(
    @SerializedName("message") val message: String,
    @SerializedName("action_res") val action: Action,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        action.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAction> {
        override fun createFromParcel(parcel: Parcel): PostAction {
            // A null message in the parcel makes the !! throw.
            return PostAction(parcel.readString()!!, Action.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PostAction?> {
            return arrayOfNulls(size)
        }
    }
}
