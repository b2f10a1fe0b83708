/*
 * Holds one document requirement as Gson maps it from the server's JSON keys, plus client-only
 * state: loading status, a file or text kept for retrying, an edit flag and optional attached form
 * objects. It implements Parcelable by hand. writeToParcel writes every constructor field in
 * declaration order, and the Parcel constructor reads them back in that same order, so adding,
 * removing or reordering a field means changing both together. The computed getters derive file
 * names from upload URLs, MIME types for a picker, a display list of allowed extensions and
 * whether the upload is treated as a non-image file.
 */
package com.pelnora.melvovan.data.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import app.network.error.bundleToMap
import app.network.error.getMimeType
import app.network.error.readParcelableCompat
import app.network.error.toBundle
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * As a data class, equals, hashCode, copy and toString cover only these constructor properties, so
 * the body property data is ignored by all of them.
 */
data class DocumentData constructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("upload_data")
    var uploadData: String?,
    @SerializedName("upload_data_2")
    var employerUploadData: String?,
    @SerializedName("text_data")
    var textData: String?,
    @SerializedName("category")
    val subTypes: String?,
    @SerializedName("max_size")
    val maxSize: Int?,
    @SerializedName("max_length")
    val maxLength: Int?,
    @SerializedName("min_length")
    val minLength: Int?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("data_type")
    val docType: String?,
    @SerializedName("keyboard_type")
    val keyboardType: String?,
    @SerializedName("upload_type")
    val uploadType: List<String>?,
    @SerializedName("reference_data")
    var referenceData: List<ContactInfo>?,
    @SerializedName("reference_count")
    val referenceCount: Int?,
    @SerializedName("upload_data_thumbnail")
    var uploadThumbnail: String?,
    @SerializedName("upload_data_thumbnail_2")
    var employerUploadThumbnail: String?,
    @SerializedName("form_data")
    var formData: Map<String, Any>?,
    var loading: Int? = null,
    var retryFile: File? = null,
    var retryText: String? = null,
    var isEditEnabled: Boolean = false,
    var attestationComplianceForm: AttestationComplianceForm? = null,
    var privacyPolicyForm: PrivacyPolicyForm? = null,
    var hepBForm: HepBComplianceForm? = null,
    var hipaaComplianceForm: HipaaComplianceForm? = null,
    var careProviderForm: CareProviderForm? = null,
    var preScreeningForm: PreScreeningNoticeForm? = null
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them. The id uses !!, so a null id in
    // the parcel throws a NullPointerException. Nullable Ints go through readValue so that null
    // survives the round trip. A missing bundle becomes emptyMap(), so a null formData returns as
    // an empty map, and null entries inside the bundle are dropped.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(ContactInfo),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readBundle(Map::class.java.classLoader)?.let { b -> bundleToMap(b).filterValues { it != null }.mapValues { it.value as Any } } ?: emptyMap(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above use the typed readSerializable overload; older versions fall back
            // to the deprecated untyped call and cast the result to File?.
            parcel.readSerializable(File::class.java.classLoader, File::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readSerializable() as File?
        },
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        AttestationComplianceForm::class.java.classLoader?.let {
            // The forms are read one after another in the same order writeToParcel writes them.
            parcel.readParcelableCompat(it, AttestationComplianceForm::class.java)
        },
        PrivacyPolicyForm::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, PrivacyPolicyForm::class.java)
        },
        HepBComplianceForm::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, HepBComplianceForm::class.java)
        },
        HipaaComplianceForm::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, HipaaComplianceForm::class.java)
        },
        CareProviderForm::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, CareProviderForm::class.java)
        },
        PreScreeningNoticeForm::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, PreScreeningNoticeForm::class.java)
        }
    )

    // The file name is the last path segment of the parsed upload URL.
    /** The document's content (base64) once loaded for viewing; not sent or parcelled. */
    var data: String? = null

    val employerFileName: String? get() =
        employerUploadData?.let { it.toHttpUrl().pathSegments }?.lastOrNull()

    // Prefers the upload URL's last path segment, then the retry file's name, then "". A URL
    // ending in "/" gives an empty last segment rather than falling through to the retry file.
    val fileName: String get() =
        uploadData?.let { it.toHttpUrl().pathSegments.last() }
            ?: retryFile?.name ?: ""

    val mimTypeArray: Array<String> get() {
        val list = arrayListOf<String>()
        uploadType?.forEach {
            list.add(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    ?: "*/*"
            )
        }
        return list.toTypedArray()
    }

    // Produces a leading-space, comma-separated list. For example, ["pdf","png"] gives " pdf, png"
    // because only the final comma is removed. A null or empty list gives "".
    val uploadTypeString: String get() {
        var uploadTypeString = ""
        uploadType?.forEach {
            uploadTypeString += " $it,"
        }
        return uploadTypeString.removeSuffix(",")
    }

    // Returns false only when the MIME string is non-null, contains neither "pdf" nor "doc", and
    // contains "jpg", "jpeg" or "png". For example, "image/png" gives false, while
    // "application/pdf" or a null value gives true.
    fun isTypeDoc(): Boolean {
        var isFile = true
        val extension =
            uploadData.getMimeType(false)

        if (extension != null && !extension.contains("pdf") && !extension.contains("doc") && (extension.contains(
                "jpg"
            )
                    || extension.contains("jpeg")
                    || extension.contains("png"))
        ) {
            isFile = false
        }

        return isFile
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uploadData)
        parcel.writeString(employerUploadData)
        parcel.writeString(textData)
        parcel.writeString(subTypes)
        parcel.writeValue(maxSize)
        parcel.writeValue(maxLength)
        parcel.writeValue(minLength)
        parcel.writeString(validity)
        parcel.writeString(docType)
        parcel.writeString(keyboardType)
        parcel.writeStringList(uploadType)
        parcel.writeTypedList(referenceData)
        parcel.writeValue(referenceCount)
        parcel.writeString(uploadThumbnail)
        parcel.writeString(employerUploadThumbnail)
        // formData is converted to a Bundle. A null map writes a null bundle, which the reader
        // turns into an empty map.
        parcel.writeBundle(formData?.toBundle())
        parcel.writeValue(loading)
        parcel.writeSerializable(retryFile)
        parcel.writeString(retryText)
        // The Boolean is stored as one byte, 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeByte(if (isEditEnabled) 1 else 0)
        parcel.writeParcelable(attestationComplianceForm, flags)
        parcel.writeParcelable(privacyPolicyForm, flags)
        parcel.writeParcelable(hepBForm, flags)
        parcel.writeParcelable(hipaaComplianceForm, flags)
        parcel.writeParcelable(careProviderForm, flags)
        parcel.writeParcelable(preScreeningForm, flags)
    }

    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR, and naming the companion object CREATOR
    // exposes it under exactly that name.
    companion object CREATOR : Parcelable.Creator<DocumentData> {
        override fun createFromParcel(parcel: Parcel): DocumentData {
            return DocumentData(parcel)
        }

        override fun newArray(size: Int): Array<DocumentData?> {
            return arrayOfNulls(size)
        }
    }
}
