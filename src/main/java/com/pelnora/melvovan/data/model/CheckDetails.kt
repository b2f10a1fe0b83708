/*
 * Holds one check payment record parsed by Gson from the @SerializedName keys and passes it
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together. Display getters derive a
 * reformatted date and a dollar-prefixed fee from the raw strings.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils

data class CheckDetails(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("check_back")
        val checkBack: String,
        @SerializedName("check_front")
        val checkFront: String,
        @SerializedName("check_no")
        val checkNo: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("fees")
        val fees: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("payment_id")
        val paymentId: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("timeline")
        val timeline: List<Timeline>,
        @SerializedName("type")
        val type: String
) : Parcelable {
    /**
     * Every string is read with !!, relying on writeToParcel having written the non-null
     * constructor values, and timeline sits between status and type just as it is written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // Timeline items are stored as a count followed by each item
            parcel.readInt().let { size ->
                ArrayList<Timeline>(size).apply {
                    // Each item is rebuilt by the parcelize creator for Timeline, mirroring the
                    // item.writeToParcel calls on the write side.
                    repeat(size) { add(kotlinx.parcelize.parcelableCreator<Timeline>().createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!
    )

    /**
     * Passes createdAt, both patterns and a false flag to DateUtils.reformatTimestamp; a null
     * result becomes an empty string.
     */
    val dateString: String
        get() = DateUtils.reformatTimestamp(
                createdAt, "d MMM yyyy hh:mm a",
                "yyyy-MM-dd HH:mm:ss", false
        )
                ?: ""

    /**
     * Only prefixes the raw text, so fees "2.50" gives "$ 2.50".
     */
    val feeInCent: String
        get() = "\$ $fees"

    /** The same values under the names the details screen binds them by. */
    val transactionId get() = paymentId
    val checkNumber get() = checkNo
    val transactionAmount get() = amount
    /**
     * Unlike transactionAmount, which is the bare amount, fee carries the "$ " prefix.
     */
    val fee get() = feeInCent

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(checkBack)
        parcel.writeString(checkFront)
        parcel.writeString(checkNo)
        parcel.writeString(createdAt)
        parcel.writeString(fees)
        parcel.writeString(id)
        parcel.writeString(paymentId)
        parcel.writeString(remark)
        parcel.writeString(status)
        // The size goes first so the reading constructor knows how many items to rebuild.
        parcel.writeInt(timeline.size)
        for (item in timeline) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckDetails> {
        override fun createFromParcel(parcel: Parcel): CheckDetails {
            return CheckDetails(parcel)
        }

        override fun newArray(size: Int): Array<CheckDetails?> {
            return arrayOfNulls(size)
        }
    }
}
