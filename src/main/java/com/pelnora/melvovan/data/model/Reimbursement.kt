/*
 * Models a reimbursement request from JSON, plus two fields without a JSON name, isHeader and
 * count, where count feeds the header text. The date helpers all pass requestedDate through
 * DateTimeUtils.reformatTimestamp with different patterns, and getYearMonth builds a key from
 * getYear and the month number. All nine fields cross a Parcel in one fixed order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName

data class Reimbursement(
        @SerializedName("amount") val amount: String,
        @SerializedName("created_by") val createdBy: String,
        @SerializedName("expense_category") val expenseCategory: String,
        @SerializedName("id") val id: String,
        @SerializedName("requested_date") val requestedDate: String,
        @SerializedName("status") val status: String,
        @SerializedName("title") val title: String,
        var isHeader: Boolean = false,
        var count: Int = 0
) : Parcelable {

    // Access
    fun getAmountString(): String {
        // Prefixes the raw amount string with a dollar sign and applies no number formatting, so
        // "12.50" gives "$12.50".
        return StringBuilder().apply {
            append("$")
            append(amount)
        }.toString()
    }

    fun getDateString(): String {
        return DateTimeUtils.reformatTimestamp(requestedDate, "d MMM yyyy", "yyyy-MM-dd HH:mm:ss", true) ?: ""
    }

    fun getYearMonth(): String {
        // If the year part reformats to "2023" and the month part to "07", the result is "2023 7",
        // since toInt() drops the leading zero.
        return(getYear().toString() +
                " " +
                (DateTimeUtils.reformatTimestamp(requestedDate, "MM", "yyyy-MM-dd HH:mm:ss", false) ?: "").toInt()
                )
    }

    fun getYear(): Int {
        // A null reformat leaves "" here, and toInt() then throws NumberFormatException.
        return (DateTimeUtils.reformatTimestamp(requestedDate, "yyyy", "yyyy-MM-dd HH:mm:ss", false) ?: "").toInt()
    }

    fun getHeaderText(): String {
        // A null month name falls back to empty text. With "July" and a count of 3, the text is
        // "July (3)".
        return (StringBuilder().append(DateTimeUtils.reformatTimestamp(requestedDate, "MMMM", "yyyy-MM-dd HH:mm:ss", false) ?: "")
                .append(" ($count)")
                .toString())
    }

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt()) {
    }

    // The texts above as properties, the form the list reads them in.
    val amountString: String @JvmName("amountText") get() = getAmountString()
    val dateString: String @JvmName("dateText") get() = getDateString()
    val yearMonth: String @JvmName("yearMonthText") get() = getYearMonth()
    val headerText: String @JvmName("headerTextValue") get() = getHeaderText()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(createdBy)
        parcel.writeString(expenseCategory)
        parcel.writeString(id)
        parcel.writeString(requestedDate)
        parcel.writeString(status)
        parcel.writeString(title)
        // isHeader goes out as 1 or 0, and the Parcel constructor reads any nonzero value as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reimbursement> {
            override fun createFromParcel(parcel: Parcel): Reimbursement {
                return Reimbursement(parcel)
            }

            override fun newArray(size: Int): Array<Reimbursement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
