/*
 * Holds an employee's name, their employer's name and an address that Gson maps from the JSON key
 * health_care_provider_address. It goes through a Parcel as three strings in a fixed order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("employee_contractor_name")
    val employeeName: String,
    @SerializedName("employer_name")
    val employerName: String,
    @SerializedName("health_care_provider_address")
    val employerAddress: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<Employee> = object : Creator<Employee> {
            // The strings are read in the order writeToParcel writes them: employee name, employer
            // name, then address. A null in any of them makes the !! throw.
            override fun createFromParcel(parcel: Parcel): Employee =
                Employee(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If this write order changes, createFromParcel must change to match, or the fields will be
     * read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(employeeName)
        out.writeString(employerName)
        out.writeString(employerAddress)
    }

}
