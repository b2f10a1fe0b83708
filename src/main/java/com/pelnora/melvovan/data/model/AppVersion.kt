/*
 * Describes an available app version and whether installing it is required, and decides whether a
 * mandatory-update dialog should appear. The getter compares the fixed string "1.2.4" with version
 * part by part. The object passes through a Parcel as a flag int plus the string.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppVersion(
        @SerializedName("is_mandatory")
        val isMandatory: Boolean,
        @SerializedName("version")
        val version: String
) : Parcelable {

    /**
     * Parts are padded with zeros to equal length, so "1.3" becomes [1, 3, 0] against [1, 2, 4].
     * Index 1 differs and 2 < 3, so the result is isMandatory. An equal or lower version gives
     * false, and a non-numeric part makes toInt throw.
     */
    val showUpdateMandatoryDialog: Boolean
        get() {
            val currentVersion: MutableList<Int> = "1.2.4".split(".").map { it.toInt() }.toMutableList()
            val newVersion: MutableList<Int> = version.split(".").map { it.toInt() }.toMutableList()
            val diff = currentVersion.size - newVersion.size
            if (diff > 0) for (i in 0 until diff) {
                newVersion.add(0)
            } else for (i in 0 until -diff) {
                currentVersion.add(0)
            }
            var shouldUpdateApp = false
            // The first differing part decides whether the new version is higher
            for (index in currentVersion.indices) {
                if (currentVersion[index] != newVersion[index]) {
                    shouldUpdateApp = currentVersion[index] < newVersion[index]
                    break
                }
            }
            return shouldUpdateApp && isMandatory
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isMandatory) 1 else 0))
        dest.writeString(version)
    }

    class Creator : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(source: Parcel): AppVersion = AppVersion(
                source.readInt() != 0,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<AppVersion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersion> = Creator()
    }
}
