/*
 * Holds one enrolment plan parsed by Gson from snake_case JSON keys and passes it between Android
 * components as a Parcelable. The parcel constructor must read fields in the same order
 * writeToParcel writes them, because a Parcel is read back by position. CREATOR rebuilds instances
 * through that constructor. formattedPrice and maxLives are recomputed on every read. For example,
 * two children, one spouse, no parents and SELF listed give maxLives 4.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrolmentOption(
        @SerializedName("dependent_relation")
        val dependentRelation: List<String>,
        @SerializedName("id")
        val id: String,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("max_no_of_children")
        val maxNoOfChildren: Int,
        @SerializedName("max_no_of_parents")
        val maxNoOfParents: Int,
        @SerializedName("max_no_of_spouse")
        val maxNoOfSpouse: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: Double,
) : Parcelable {

    // Drops a trailing ".0" so whole prices show without decimals
    val formattedPrice: String
        get() = if (price.toString().endsWith(".0")) {
            // For example, a price of 150.0 shows as "150", while 99.5 keeps its text "99.5".
            price.toString().dropLast(2)
        } else price.toString()

    // Dependents allowed plus one for the enrolee when self-enrolment is an option
    val maxLives: Int
        get() = maxNoOfChildren + maxNoOfSpouse + maxNoOfParents + (if (dependentRelation.contains(SELF)) 1 else 0)

    /**
     * The relation list, id and name are asserted non-null, so a null in any of those slots
     * throws. The boolean comes back from the 1/0 int written below.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(dependentRelation)
        parcel.writeString(id)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(maxNoOfChildren)
        parcel.writeInt(maxNoOfParents)
        parcel.writeInt(maxNoOfSpouse)
        parcel.writeString(name)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * When this value appears in dependentRelation, maxLives counts the enrolee as one extra
         * life.
         */
        const val SELF = "SELF"

        @JvmField
        val CREATOR: Parcelable.Creator<EnrolmentOption> = object : Parcelable.Creator<EnrolmentOption> {
            override fun createFromParcel(parcel: Parcel): EnrolmentOption {
                return EnrolmentOption(parcel)
            }

            override fun newArray(size: Int): Array<EnrolmentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
