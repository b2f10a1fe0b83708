/*
 * Holds configuration strings read by Gson from upper-case JSON keys: an app key, a maps key, a
 * production and a sandbox padding key, and base and admin base URLs for several environments. It
 * can be passed through a Parcel. The three derived getters choose which stored value callers get.
 * The Parcel constructor reads the strings in exactly the order writeToParcel writes them.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Secrets(
    @SerializedName("APP_CENTER_APP_KEY")
    val aPPCENTERAPPKEY: String,
    @SerializedName("DEV_BASE_URL")
    val devBaseUrl: String,
    @SerializedName("MAPS_API_KEY")
    val mapsApiKey: String,
    @SerializedName("PKCS1_PADDING_KEY_PROD")
    val pkcs1PaddingKeyProd: String,
    @SerializedName("PKCS1_PADDING_KEY_SAND_BOX")
    val pkcs1PaddingKeySandBox: String,
    @SerializedName("PROD_BASE_URL")
    val prodBaseUrl: String,
    @SerializedName("QA_BASE_URL")
    val qaBaseUrl: String,
    @SerializedName("STAGE_BASE_URL")
    val stagingBaseUrl: String,

    @SerializedName("MP_BASE_URL")
    val devmpBaseUrl: String,
    @SerializedName("DEV_ADMIN_BASE_URL")
    val devAdminBaseUrl: String,
    @SerializedName("QA_ADMIN_BASE_URL")
    val qaAdminBaseUrl: String,
    @SerializedName("STAGE_ADMIN_BASE_URL")
    val stagingAdminBaseUrl: String,
    @SerializedName("PROD_ADMIN_BASE_URL")
    val prodAdminBaseUrl: String

) :Parcelable{
    /**
     * Always returns the production field. pkcs1PaddingKeySandBox is only carried through
     * parcelling and is never returned here.
     */
    val pkcs1PaddingKey: String
        get() = pkcs1PaddingKeyProd

    /**
     * baseUrl and adminBaseUrl both resolve to the staging fields, so callers that use these
     * getters reach staging.
     */
    val baseUrl:String
        get() =stagingBaseUrl

    val adminBaseUrl: String
        get()= stagingAdminBaseUrl

    /**
     * Each read is asserted non-null with !!. A parcel with a missing or null string throws
     * NullPointerException. A parcel written by writeToParcel holds only non-null values and reads
     * back whole.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must mirror the constructor's reads one for one. Swapping two lines
        // silently exchanges those two values on the receiving side.
        parcel.writeString(aPPCENTERAPPKEY)
        parcel.writeString(devBaseUrl)
        parcel.writeString(mapsApiKey)
        parcel.writeString(pkcs1PaddingKeyProd)
        parcel.writeString(pkcs1PaddingKeySandBox)
        parcel.writeString(prodBaseUrl)
        parcel.writeString(qaBaseUrl)
        parcel.writeString(stagingBaseUrl)
        parcel.writeString(devmpBaseUrl)
        parcel.writeString(devAdminBaseUrl)
        parcel.writeString(qaAdminBaseUrl)
        parcel.writeString(stagingAdminBaseUrl)
        parcel.writeString(prodAdminBaseUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Secrets> {
            override fun createFromParcel(parcel: Parcel): Secrets {
                return Secrets(parcel)
            }

            override fun newArray(size: Int): Array<Secrets?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Compile-time message constants, reachable as Secrets.APP_ID_NOT_FOUND and
         * Secrets.BASE_URL_NOT_FOUND.
         */
        const val APP_ID_NOT_FOUND="Onesignal app id  not found"
        const val BASE_URL_NOT_FOUND="Base Url not found"
    }
}
