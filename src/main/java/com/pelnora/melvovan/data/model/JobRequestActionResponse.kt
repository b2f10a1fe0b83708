/*
 * Gson-mapped, parcelable reply to a job request action, holding the updated PersonalInfo profile
 * and a server message.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class JobRequestActionResponse(
        @SerializedName("profile")
        val profile: PersonalInfo,
        @SerializedName("message")
        val message: String
) : Parcelable
