/*
 * Holds one labelled payment amount read from JSON and passed between Android components, with a
 * dollar display string.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

@Parcelize
data class PaymentElement(
    @field:SerializedName("key") val label: String,
    @field:SerializedName("value") val value: Float
) : Parcelable {
    /**
     * Pattern "0.##" keeps at most two decimals and drops trailing zeros, so 3.0 shows as "$3" and
     * 12.5 as "$12.5".
     */
    val valueString: String
        get() = buildString {
            append("$")
            append(
                DecimalFormat("0.##").format(value)
            )
        }
}
