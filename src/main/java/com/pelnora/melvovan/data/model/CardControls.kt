/*
 * Holds a card's spend and withdrawal limits from Gson-mapped JSON and makes them Parcelable.
 * Creator reads the two doubles in the order writeToParcel writes them, spend limit first.
 * formattedLimit works on text supplied by the caller rather than on either property, trimming a
 * trailing .0.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardControls(
    @SerializedName("spend_limit")
    val spendLimit: Double,
    @SerializedName("withdrawal_limit")
    val withdrawalLimit : Double
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardControls> = Creator()
    }

    class Creator : Parcelable.Creator<CardControls> {
        override fun createFromParcel(source: Parcel): CardControls {
            return CardControls(
                source.readDouble(),
                source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CardControls?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(spendLimit)
        parcel.writeDouble(withdrawalLimit)
    }

    // Drops a trailing ".0" so whole limits show without decimals
    fun formattedLimit(amount: String):String{

        val string = amount

        // For example, "500.0" returns "500", while "500.50" and "" come back unchanged.
        if (string.endsWith(".0")){
            return string.dropLast(2)
        }

        return string
    }


}
