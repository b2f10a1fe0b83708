package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2

/**
 * Pairs the profile returned for a job request action with its message.
 */
@Parcelize
data class JobRequestActionResponse(
        @b_2("profile")
        val profile: PersonalInfo,
        @b_2("message")
        val message: String
) : Parcelable
