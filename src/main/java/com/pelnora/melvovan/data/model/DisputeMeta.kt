/*
 * Describes one extra field a dispute reason can carry, read from JSON by Gson and parcelable
 * along with its reason.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import app.network.error.capitalizeWords
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled, so name is recomputed on each read; key "Card_NUMBER"
 * becomes "card number" before capitalizeWords runs.
 */
@Parcelize
data class DisputeMeta(
    @SerializedName("description")
    val description: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: String
) : Parcelable {

    // Turns the snake_case key into a readable label.
    val name: String get() = key.replace("_", " ").lowercase().capitalizeWords()

}
