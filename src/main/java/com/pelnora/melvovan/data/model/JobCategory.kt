/*
 * Models a job category whose optional titles list holds further JobCategory objects, so
 * categories can nest. Gson maps it from JSON, and Android can pass it as a Parcelable.
 * writeToParcel writes id, code and name, then a presence flag. If titles is present, it writes
 * the count and each child recursively. createFromParcel mirrors this order and calls CREATOR
 * again for every child, so any nesting depth round-trips. Each object, including one rebuilt from
 * a parcel, gets a fresh baseId from JobBaseClass.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobCategory(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: Int,
    @SerializedName("name") val name: String,
    @SerializedName("titles") val titles: List<JobCategory>?

) : JobBaseClass(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(code)
        parcel.writeString(name)
        // Null marker, then size and each title
        if (titles == null) {
            // 0 marks a null list. An empty list writes 1 and then size 0, so null and empty stay
            // distinct after reading.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titles.size)
            for (category in titles) {
                // Each child writes its whole subtree into the same parcel before the next
                // sibling, giving a depth-first layout.
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<JobCategory> =
            object : Parcelable.Creator<JobCategory> {
                override fun createFromParcel(parcel : Parcel) : JobCategory {
                    val id = parcel.readString()
                    val code = parcel.readInt()
                    val name = parcel.readString()
                    val titles: ArrayList<JobCategory>?
                    if (parcel.readInt() == 0) {
                        titles = null
                    } else {
                        val size = parcel.readInt()
                        titles = ArrayList(size)
                        repeat(size) {
                            // Reading recursion follows the depth-first write order, finishing one
                            // child's subtree before starting the next.
                            titles.add(CREATOR.createFromParcel(parcel))
                        }
                    }
                    // !! throws if id or name came back null.
                    return JobCategory(id!!, code, name!!, titles)
                }

                override fun newArray(size : Int) : Array<JobCategory?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
