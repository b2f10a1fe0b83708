package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2

/**
 * Parcelable, so all three sections can go into a Bundle or Intent together.
 */
@Parcelize
data class CareProviderForm(
    @b_2("application_info")
    val applicationInfo: ApplicationInfo,
    @b_2("contact_information")
    val contactInformation: ContactInformation,
    @b_2("demographics")
    val demographics: Demographics
) : Parcelable
