/*
 * Bundles the three sections of a care provider form into one Parcelable value, with Gson filling
 * each section from its snake_case JSON key.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CareProviderForm(
    @SerializedName("application_info")
    val applicationInfo: ApplicationInfo,
    @SerializedName("contact_information")
    val contactInformation: ContactInformation,
    @SerializedName("demographics")
    val demographics: Demographics
) : Parcelable
