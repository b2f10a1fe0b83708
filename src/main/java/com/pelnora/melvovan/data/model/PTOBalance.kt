package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

/**
 * @property available - available days to consume (could be float)
 * @property consumed - consumed days till now (could be float)
 * @property accrued - accrued days till now (could be float)
 */
data class PTOBalance(
    @SerializedName("available") val available: Float,
    @SerializedName("consumed") val consumed: Float,
    @SerializedName("accured") val accrued: Float
) : Parcelable {

    /**
     * Floats come back in write order: available, consumed, accrued.
     */
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
    )

    /**
     * "0.##" drops trailing zeros and keeps at most two decimals: 3.0f gives "3 days", 1.25f gives
     * "1.25 days". The separator follows the default locale.
     */
    fun getAvailableString(): String = "${DecimalFormat("0.##").format(available)} days" // "2.3 days" or "2 days"

    fun getConsumedString(): String = "${DecimalFormat("0.##").format(consumed)} days" // "2.3 days" or "2 days"

    fun getAccruedString(): String = "${DecimalFormat("0.##").format(accrued)} days" // "2.3 days" or "2 days"

    /** The three texts above as properties, the form the balance binder reads them in. */
    val availableString: String @JvmName("availableText") get() = getAvailableString()
    val consumedString: String @JvmName("consumedText") get() = getConsumedString()
    val accruedString: String @JvmName("accruedText") get() = getAccruedString()

    /** Share of the accrued days not yet consumed, in percent (0 when nothing has accrued). */
    val leaveRemainPercentage: Int
        get() = if (accrued <= 0) 0 else (((accrued - consumed) / accrued).coerceIn(0f, 1f) * 100).toInt()

    /**
     * The order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(available)
        parcel.writeFloat(consumed)
        parcel.writeFloat(accrued)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTOBalance> {
        override fun createFromParcel(parcel: Parcel): PTOBalance {
            return PTOBalance(parcel)
        }

        override fun newArray(size: Int): Array<PTOBalance?> {
            return arrayOfNulls(size)
        }
    }
}
