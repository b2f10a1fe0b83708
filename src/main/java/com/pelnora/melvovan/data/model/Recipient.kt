/*
 * Models a saved payment recipient from JSON and builds display text from its fields: a
 * capitalised holder name, a reformatted creation time and initials. Each text exists both as a
 * get function and as a property with its own JVM getter name. The Parcel constructor reads the
 * five strings in the order writeToParcel writes them.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Recipient(
        @SerializedName("account_holder") val accountHolder: String,
        @SerializedName("account_number") val accountNumber: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("id") val id: String,
        @SerializedName("routing_number") val routingNumber: String
) : Parcelable {


    // Access
    fun getAccountHolderName(): String {
        // Turns dashes and underscores into spaces, then capitalises each word and appends it with
        // a trailing space. For example, "main-savings_acct" gives "Main Savings Acct " with the
        // space kept at the end. An empty word from doubled separators makes it[0] throw.
        var name = ""
        accountHolder.replace("-", " ").replace("_", " ")
                .split(" ")
                .forEach {
                    name += "${it[0].uppercase(Locale.ROOT)}${it.substring(1, it.length)} "
                }
        return name
    }

    fun getDateString(): String {
        // When reformatTimestamp returns null, an empty string is returned instead.
        return DateTimeUtils.reformatTimestamp(createdAt, "d MMM yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""
    }

    fun getInitials(): String {
        return accountHolder.split(" ")
                .joinToString("") { it[0].toString().uppercase(Locale.ROOT) }
    }

    /** The three strings above as properties, the form the screens read them in. */
    val accountHolderName: String
        /**
         * Renamed on the JVM so it does not clash with getAccountHolderName(). The same holds for
         * the two properties below.
         */
        @JvmName("accountHolderNameProperty") get() = getAccountHolderName()

    val dateString: String
        @JvmName("dateStringProperty") get() = getDateString()

    val initials: String
        @JvmName("initialsProperty") get() = getInitials()

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountHolder)
        parcel.writeString(accountNumber)
        parcel.writeString(createdAt)
        parcel.writeString(id)
        parcel.writeString(routingNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Recipient> {
            override fun createFromParcel(parcel: Parcel): Recipient {
                return Recipient(parcel)
            }

            override fun newArray(size: Int): Array<Recipient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
