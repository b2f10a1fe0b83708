/*
 * Models a Gson-mapped debit card with holder, expiry, optional cvv and pan, status, two flags,
 * style, nickname and nested CardControls, plus a formatted validity string for display. The
 * parcel carries the strings and both booleans in declaration order, then CardControls, which
 * writes and reads its own fields in the same parcel. createFromParcel must mirror writeToParcel
 * step for step, since a Parcel has no field names.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils

data class DebitCard(
    @SerializedName("card_holder")
    val cardHolder: String,

    @SerializedName("expiration")
    val expiryDate: String,

    @SerializedName("cvv")
    val cvv: String?,

    @SerializedName("status")
    val status: String,

    @SerializedName("pin_is_set")
    val pinEnabled: Boolean,

    @SerializedName("style_id")
    val styleId: String,

    @SerializedName("physical_requested")
    val physicalCardRequested: Boolean,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("pan")
    val pan: String?,

    @SerializedName("card_controls")
    val cardControls: CardControls
) : Parcelable {

    /**
     * A null result from DateUtils.reformatTimestamp with the "MM/yy" and "yyyy-MM-dd" patterns
     * becomes "", so callers always get a string.
     */
    val validThruString: String
        get() = DateUtils.reformatTimestamp(
            expiryDate,
            "MM/yy",
            "yyyy-MM-dd",
            false
        ) ?: ""

    companion object CREATOR : Parcelable.Creator<DebitCard> {
        override fun createFromParcel(parcel: Parcel): DebitCard {
            return DebitCard(
                cardHolder = parcel.readString()!!,
                expiryDate = parcel.readString()!!,
                cvv = parcel.readString(),
                status = parcel.readString()!!,
                pinEnabled = parcel.readInt() != 0,
                styleId = parcel.readString()!!,
                physicalCardRequested = parcel.readInt() != 0,
                nickname = parcel.readString()!!,
                pan = parcel.readString(),
                cardControls = CardControls.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DebitCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardHolder)
        parcel.writeString(expiryDate)
        parcel.writeString(cvv)
        parcel.writeString(status)
        parcel.writeInt(if (pinEnabled) 1 else 0)
        parcel.writeString(styleId)
        parcel.writeInt(if (physicalCardRequested) 1 else 0)
        parcel.writeString(nickname)
        parcel.writeString(pan)
        // CardControls is written last, which is why CardControls.CREATOR is also the last read in
        // createFromParcel.
        cardControls.writeToParcel(parcel, flags)
    }

}
