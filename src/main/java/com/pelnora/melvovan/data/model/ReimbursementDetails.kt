/*
 * Holds one reimbursement request as Gson maps it from JSON, and passes it between Android
 * components as a Parcelable. The private Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together. Receipts travel as a count
 * followed by each Receipt's own parcel data. The computed properties reformat the stored date
 * strings for display through DateTimeUtils.reformatTimestamp, and use an empty string whenever
 * that call returns null.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class ReimbursementDetails(
    @SerializedName("facility_id")
    val facilityId: String?,
    @SerializedName("agency_id")
    val agencyId: String?,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("expense_category")
    val expenseCategory: String,
    @SerializedName("expense_date")
    val expenseDate: String,
    @SerializedName("facility")
    val facility: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("payment_date")
    val paymentDate: String?,
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("receipts")
    val receipts: List<Receipt>,
    @SerializedName("action_date")
    val actionDate: String?,
    @SerializedName("requested_date")
    val requestedDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * Positions here must match writeToParcel one for one. The reads marked !! belong to non-null
     * properties, so a null string at any of those positions throws a NullPointerException instead
     * of building the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Receipts are stored as a count followed by each receipt's own parcel data.
        parcel.readInt().let { size ->
            ArrayList<Receipt>(size).apply {
                // A count of 0 gives an empty list and reads no receipt data.
                repeat(size) {
                    add(Receipt.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    // The fields under the names the details screen shows them by.
    val categoryName: String get() = expenseCategory
    val expenseName: String get() = title
    val facilityName: String? get() = facility
    val files: List<Receipt> get() = receipts

    /**
     * Uses the date-only pattern pair, while actionDateString, requestedTime and
     * requestedDateTimeString use the pair that includes time.
     */
    val expenseDateString: String
        get() {
            return DateTimeUtils.reformatTimestamp(
                expenseDate,
                "d MMM yyyy",
                "yyyy-MM-dd",
                true
            ).orEmpty()
        }

    /**
     * Applies the date-only patterns to requestedDate, the same field that requestedTime and
     * requestedDateTimeString format with the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    val requestedDateString: String
        get() {
            return DateTimeUtils.reformatTimestamp(
                requestedDate,
                "d MMM yyyy",
                "yyyy-MM-dd",
                true
            ).orEmpty()
        }
    val actionDateString: String
        get() {
            // A null actionDate skips the formatting call altogether and yields "".
            return actionDate?.let {
                DateTimeUtils.reformatTimestamp(
                    it,
                    "d MMM yyyy hh:mm a",
                    "yyyy-MM-dd HH:mm:ss",
                    true
                )
            }.orEmpty()
        }
    /**
     * Keeps only the hour, minute and AM/PM part of requestedDate.
     */
    val requestedTime: String
        get() {
            return DateTimeUtils.reformatTimestamp(
                requestedDate,
                "hh:mm a",
                "yyyy-MM-dd HH:mm:ss",
                true
            ).orEmpty()
        }

    val requestedDateTimeString: String
        get() {
            return DateTimeUtils.reformatTimestamp(
                requestedDate,
                "d MMM yyyy hh:mm a",
                "yyyy-MM-dd HH:mm:ss",
                true
            ).orEmpty()
        }

    /**
     * Order here defines the parcel layout that the private constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facilityId)
        parcel.writeString(agencyId)
        parcel.writeString(amount)
        parcel.writeString(createdBy)
        parcel.writeString(expenseCategory)
        parcel.writeString(expenseDate)
        parcel.writeString(facility)
        parcel.writeString(id)
        parcel.writeString(note)
        parcel.writeString(paymentDate)
        parcel.writeString(paymentId)
        // The size goes first so that the reader knows how many Receipt entries to read before it
        // reads actionDate.
        parcel.writeInt(receipts.size)
        receipts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionDate)
        parcel.writeString(requestedDate)
        parcel.writeString(status)
        parcel.writeString(title)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins three parts with " || ". For example, title "Taxi" and amount "25" give "Taxi ||
     * <requested date-time> || Amount:25", with no space after the colon. The date-time is
     * formatted the same way as in requestedDateTimeString.
     */
    val showReimbursementDetails: String
        get() = buildString { append("$title || ")
            append(
                "${
                    DateTimeUtils.reformatTimestamp(
                        requestedDate,
                        "d MMM yyyy hh:mm a",
                        "yyyy-MM-dd HH:mm:ss",
                        true
                    ).orEmpty()
                } || "
            )
            append("Amount:").append(amount)
        }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR, which is why
     * the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ReimbursementDetails> {
        override fun createFromParcel(parcel: Parcel): ReimbursementDetails {
            return ReimbursementDetails(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<ReimbursementDetails?> {
            return arrayOfNulls(size)
        }
    }

}
