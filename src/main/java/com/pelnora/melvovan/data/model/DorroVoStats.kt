/*
 * Holds Gson-mapped credit figures and an on-hold flag, with formatted strings for display. It
 * parcels them as three floats followed by the flag as an int. createFromParcel passes the values
 * by position, so its read order must match both the constructor's parameter order and
 * writeToParcel.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

/**
 * Here, [creditAvailable] indicates the credit available.
 * [maxLimit] indicates the maximum allowed limit.
 * [debitedAmount] indicates the total debited amount.
 */
data class DorroVoStats(
        @SerializedName("credit_available")
        val creditAvailable: Float = 0f,
        @SerializedName("max_limit")
        val maxLimit: Float,
        @SerializedName("total_debited_amount")
        val debitedAmount: Float,
        @SerializedName("is_on_hold")
        val onHold: Boolean
) : Parcelable {

    val creditAvailableString: String
        get() = DecimalFormat("0.##").format(creditAvailable)

    val maxLimitString: String
        get() = buildString {
            append("\$ ")
            // "0.##" rounds to two fraction digits, so 99.999 gives "$ 100".
            append(DecimalFormat("0.##").format(maxLimit))
        }

    val debitedAmountString: String
        get() = buildString {
            append("\$ ")
            append(DecimalFormat("0.##").format(debitedAmount))
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(creditAvailable)
        parcel.writeFloat(maxLimit)
        parcel.writeFloat(debitedAmount)
        parcel.writeInt(if (onHold) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DorroVoStats> {
        override fun createFromParcel(parcel: Parcel): DorroVoStats {
            return DorroVoStats(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DorroVoStats?> {
            return arrayOfNulls(size)
        }
    }

}
