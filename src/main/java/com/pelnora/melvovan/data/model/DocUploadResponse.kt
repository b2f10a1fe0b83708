/*
 * Holds the result of a document upload as parsed by Gson and implements Parcelable by hand,
 * writing the three strings and then formData as a Bundle, which the Parcel constructor reads back
 * in the same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.toMap
import app.network.error.toBundle
import com.google.gson.annotations.SerializedName

data class DocUploadResponse(
    @SerializedName("upload_data")
    val uploadData: String?,
    @SerializedName("text_data")
    val textData: String?,
    @SerializedName("upload_data_thumbnail")
    val uploadThumbnail: String?,
    @SerializedName("form_data")
    var formData: Map<String, Any>?,
) :
    Parcelable {
    /**
     * A null bundle yields an empty map, so a null formData comes back as empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (parcel.readBundle()?.toMap() ?: emptyMap())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uploadData)
        parcel.writeString(textData)
        parcel.writeString(uploadThumbnail)
        parcel.writeBundle(formData?.toBundle())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DocUploadResponse> {
        override fun createFromParcel(parcel: Parcel): DocUploadResponse {
            return DocUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
