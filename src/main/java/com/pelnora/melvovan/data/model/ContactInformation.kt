package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The care-provider form's contact section. homePhone and jobPhone carry the screen's state and
 * prior-states entries; the phone itself is phoneCountryCode with jobPhoneNumber.
 */
@Parcelize
data class ContactInformation(
    @SerializedName("address_line_1") val addressLine1: String,
    @SerializedName("address_line_2") val addressLine2: String,
    @SerializedName("city") val city: String,
    @SerializedName("county") val county: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("email") val email: String,
    @SerializedName("state") val homePhone: String,
    @SerializedName("prior_states") val jobPhone: String,
    @SerializedName("phone_country_code") val phoneCountryCode: String,
    @SerializedName("phone_number") val jobPhoneNumber: String
) : Parcelable
