/*
 * Describes one file attached to a dispute, mapped by Gson from its JSON keys and parcelable so a
 * Dispute can carry it.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisputeDocument(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("id")
    val id : String
): Parcelable
