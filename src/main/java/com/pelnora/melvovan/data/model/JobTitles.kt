package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2

/**
 * Every field is non-null and Parcelable, so titles can be passed in a Bundle.
 */
@Parcelize
data class JobTitles(
        @b_2("id")
        val id: String,
        @b_2("code")
        val code: Int,
        @b_2("name")
        val name: String,
        @b_2("abbreviation")
        val abbreviation: String
)  : Parcelable
