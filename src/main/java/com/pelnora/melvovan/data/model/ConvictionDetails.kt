package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The felony-conviction part of the pre-screening notice. The form's submit builds it from its
 * date fields and rows (the constructor's names); the credential binder reads it back (the
 * properties' names).
 */
class ConvictionDetails(
    c1ConvictionDate: String,
    c1ConvictionRelease: String,
    otherStateConviction: Boolean,
    registeredSexOffender: Boolean,
) : Serializable {
    @SerializedName("conviction_date") val convictionDate = c1ConvictionDate
    @SerializedName("date_of_release") val dateOfRelease = c1ConvictionRelease
    @SerializedName("is_federal") val isFederal = otherStateConviction
    @SerializedName("is_state") val isState = registeredSexOffender
}
