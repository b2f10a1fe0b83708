/*
 * Gson-mapped, parcelable job title entry holding an id, a numeric code, a full name and an
 * abbreviation.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class JobTitles(
        @SerializedName("id")
        val id: String,
        @SerializedName("code")
        val code: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("abbreviation")
        val abbreviation: String
)  : Parcelable
