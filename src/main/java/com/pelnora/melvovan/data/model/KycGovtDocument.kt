/*
 * Gson-mapped, parcelable state of one uploaded government ID image: its data, feedback lines,
 * file name, size and review status.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
@Parcelize
data class KycGovtDocument(
        @SerializedName("data")
        val data: String?,
        @SerializedName("feedback")
        val feedback: List<String>?,
        @SerializedName("filename")
        val fileName: String?,
        @SerializedName("filesize")
        val fileSize: Int?,
        @SerializedName("status")
        val status: String?
) : Parcelable
