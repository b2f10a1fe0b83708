/*
 * Carries a Gson-decoded, Parcelable answer on whether a person is below 40, along with the birth
 * date and birthplace as plain strings.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class IsAgeBelow40(
    @SerializedName("age_below_40")
    val ageBelow40: Boolean,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("place_of_birth")
    val placeOfBirth: String
) : Parcelable
