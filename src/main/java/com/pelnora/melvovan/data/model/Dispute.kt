/*
 * Holds one dispute as parsed by Gson from the JSON keys named in the annotations, with its
 * attached documents nested inside.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dispute (
    @SerializedName("DisputeId")
    val disputeId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("dispute_description")
    val disputeDescription: String?,
    @SerializedName("synapse_comment")
    val synapseComment: String?,
    @SerializedName("dispute_documents")
    val disputeDocuments: List<DisputeDocument>
): Parcelable
