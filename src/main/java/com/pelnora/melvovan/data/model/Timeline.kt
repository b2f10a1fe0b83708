/*
 * Holds one timeline entry parsed by Gson from JSON, keeping the raw status and timestamp and
 * deriving display strings from them each time they are read; Parcelable lets it travel in Android
 * bundles.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.network.error.DateTimeUtils as DateUtils
import java.util.Locale

@Parcelize
data class Timeline(
    @SerializedName("note")
    val note: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("timestamp")
    val timestamp: String
) : Parcelable {

    val dateString: String
        get() {
            // Passes the raw timestamp and two date patterns to DateUtils.reformatTimestamp;
            // orEmpty turns a null result into an empty string.
            return DateUtils.reformatTimestamp(timestamp, "d MMM yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", true).orEmpty()
        }

    // Splits the status on dashes and underscores and lowercases all but the first letter of each word.
    val statusLabel: String
        get() {
            val input = status.replace("-", " ").replace("_", " ")
            // The first letter keeps its case and each word adds a trailing space, so
            // "IN_PROGRESS" becomes "In Progress " with a space at the end.
            val output = input.split(" ").foldIndexed("") { index, acc, s ->
                acc.plus(s.take(1))
                    .plus(s.drop(1).lowercase(Locale.getDefault()))
                    .plus(" ")
            }
            return output
        }
}
