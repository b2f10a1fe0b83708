package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2

/**
 * All three fields are non-null. dob is kept as the raw string.
 */
@Parcelize
data class IsAgeBelow40(
    @b_2("age_below_40")
    val ageBelow40: Boolean,
    @b_2("dob")
    val dob: String,
    @b_2("place_of_birth")
    val placeOfBirth: String
) : Parcelable
