/*
 * Carries the server's answer to whether a user already exists for an email, and can be passed
 * through a Parcel as a single int.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailExistResponse(
    @SerializedName("is_user_exists")
    val isUserExists: Boolean
) : Parcelable {
    /**
     * The companion object is named CREATOR, so Android finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<EmailExistResponse> {
        override fun createFromParcel(parcel: Parcel): EmailExistResponse {
            return EmailExistResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EmailExistResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and on reading any non-zero value counts as true.
        out.writeInt(if (isUserExists) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
