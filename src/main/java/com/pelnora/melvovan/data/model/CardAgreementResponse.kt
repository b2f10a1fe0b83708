/*
 * Pairs an agreement type with its URL, which Gson reads from the type and url keys, and makes the
 * pair Parcelable for passing between Android components. writeToParcel writes type then url, and
 * Creator reads them back in that order, throwing via !! if either was null.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardAgreementResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAgreementResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CardAgreementResponse> {
        override fun createFromParcel(parcel: Parcel): CardAgreementResponse {
            return CardAgreementResponse(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardAgreementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
