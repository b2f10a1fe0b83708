/*
 * Carries the metadata of one file uploaded for a credential form, as Gson maps it from JSON, and
 * Parcelize makes it Parcelable; every field is a non-null String, and the class adds no
 * behaviour.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CredentialFormAttachment(
    @SerializedName("document_type")
    val docType: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("nurse_credential")
    val nurseCredential: String,
    @SerializedName("upload_data_url")
    val dataS3Url: String,
    @SerializedName("upload_data")
    val uploadData: String,
    @SerializedName("filename")
    val fileName: String
) : Parcelable
