/*
 * Holds an account holder's name and account number, mapped from JSON by Gson and passed between
 * components as a Parcel.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Receiver(
        @SerializedName("account_holder") val accountHolder: String,
        @SerializedName("account_number") val accountNumber: String
) : Parcelable {

    // Access
    fun getInitials(): String {
        // Takes the first character of each space-separated word, so "main savings" gives "MS". An
        // empty word, from a blank name or two spaces in a row, makes it[0] throw.
        return accountHolder.split(" ")
                .joinToString("") { it[0].toString().uppercase(Locale.ROOT) }
    }

    /** getInitials() as a property, the form the screens read it in. */
    val initials: String
        /**
         * The separate JVM name keeps this getter from clashing with the getInitials() function,
         * which would otherwise compile to the same signature.
         */
        @JvmName("initialsProperty") get() = getInitials()

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountHolder)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Receiver> {
            override fun createFromParcel(parcel: Parcel): Receiver {
                return Receiver(parcel)
            }

            override fun newArray(size: Int): Array<Receiver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
