/*
 * Models one Gson-mapped credit entry with its ids, title, creation timestamp, amount, message and
 * note, and derives two display strings from the amount and the timestamp. writeToParcel writes
 * the seven fields in declaration order, and createFromParcel reads them back in that same order.
 * A Parcel carries no field names, so both sides must change together.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat

data class CreditRequest(
        @SerializedName("payment_id")
        val payment_id: String,

        @SerializedName("credit_id")
        val credit_id: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("created_at")
        val timestamp: String,

        @SerializedName("credit")
        val amount: Float,

        @SerializedName("message")
        val message: String,

        @SerializedName("note")
        val note: String
) : Parcelable {

        /**
         * There is no space after "$" here, so 25.5 gives "$25.5", while DorroVoStats gives "$
         * 25.5".
         */
        val amountString: String
        get() = buildString {
                append("\$")
                // DecimalFormat "0.##" keeps at most two fraction digits and drops trailing zeros,
                // so 10f gives "$10" and 3.456f gives "$3.46". The decimal separator follows the
                // default locale.
                append(DecimalFormat("0.##")
                        .format(amount)
                )
        }

        /**
         * Passes the raw timestamp, two patterns and a false flag to DateUtils.reformatTimestamp.
         * A null result becomes "", so this property never returns null.
         */
        val timeString:String
        get() = DateUtils.reformatTimestamp(
                timestamp,
                "MMM d, yyyy hh:mm a",
                "yyyy-MM-dd HH:mm:ss",
                false
        ).orEmpty()

        companion object CREATOR : Parcelable.Creator<CreditRequest> {
                override fun createFromParcel(parcel: Parcel): CreditRequest {
                        return CreditRequest(
                                payment_id = parcel.readString()!!,
                                credit_id = parcel.readString()!!,
                                title = parcel.readString()!!,
                                timestamp = parcel.readString()!!,
                                amount = parcel.readFloat(),
                                message = parcel.readString()!!,
                                note = parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<CreditRequest?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(payment_id)
                parcel.writeString(credit_id)
                parcel.writeString(title)
                parcel.writeString(timestamp)
                parcel.writeFloat(amount)
                parcel.writeString(message)
                parcel.writeString(note)
        }
}
