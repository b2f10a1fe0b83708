/*
 * Holds one check deposit that Gson reads from JSON and that can be passed as a Parcelable. Its
 * getters reformat created_at for display, for month headers and for grouping by year and month.
 * The mutable isHeader and count fields have defaults, and headerText shows count.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import app.network.error.reformatTimestamp

@Parcelize
data class CheckDeposit(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("check_front")
    val checkFront: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("payment_id")
    val paymentId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    var isHeader: Boolean = false,
    var count: Int = 0
) : Parcelable {

    /**
     * Display date derived from created_at, which is read with the pattern "yyyy-MM-dd HH:mm:ss";
     * a null result becomes an empty string.
     */
    val dateString: String
        get() = reformatTimestamp(
            createdAt,
            "d MMM yyyy hh:mm a",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: ""

    // Month name followed by ", <year> (<count>)"
    val headerText: String
        get() = buildString {
            // Full month name comes first, or nothing if the timestamp gives null.
            append(
                reformatTimestamp(
                    createdAt,
                    "MMMM",
                    "yyyy-MM-dd HH:mm:ss",
                    false
                ) ?: ""
            )
            // For year 2023 and count 4 this appends ", 2023 (4)".
            append(", $year ($count)")
        }

    // Year and month number, e.g. "2023 5"
    val yearMonth: String
        get() = "${year} ${
            (reformatTimestamp(
                createdAt,
                "MM",
                "yyyy-MM-dd HH:mm:ss",
                false
            ) ?: "").toInt()
        }"

    /**
     * headerText and yearMonth both read this getter, so each access reformats created_at again.
     */
    val year: Int
        get() = (reformatTimestamp(
            createdAt,
            "yyyy",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: "").toInt()

}
