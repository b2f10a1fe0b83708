package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2

/**
 * Every field is nullable, so callers must handle a missing status, file, size or feedback list.
 */
@Parcelize
data class KycGovtDocument(
        @b_2("data")
        val data: String?,
        @b_2("feedback")
        val feedback: List<String>?,
        @b_2("filename")
        val fileName: String?,
        @b_2("filesize")
        val fileSize: Int?,
        @b_2("status")
        val status: String?
) : Parcelable
