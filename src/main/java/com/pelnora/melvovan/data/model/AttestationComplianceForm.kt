/*
 * Bundles the attestation, employee, exemption and screening sections into one Parcelable object
 * whose fields Gson fills from the matching JSON keys.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttestationComplianceForm(
    @SerializedName("attestation") val attestation: Attestation,
    @SerializedName("employee") val employee: Employee,
    @SerializedName("exemption") val exemption: Exemption,
    @SerializedName("screening") val screening: Screening
) : Parcelable
