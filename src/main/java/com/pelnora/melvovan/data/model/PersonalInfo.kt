/*
 * Carries a user's profile as Gson maps it from JSON, and moves it between Android components
 * through a hand-written Parcel layout. Gson fills the constructor fields by their JSON keys,
 * while image, jobCategory and jobOccupancy are mutable fields set after construction.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and
 * types, because parcel data carries no field names. doj derives a display date from joiningDate
 * on each access.
 */
package com.pelnora.melvovan.data.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import com.google.gson.annotations.SerializedName
import app.network.error.readParcelableCompat
import app.network.error.reformatTimestamp

/**
 * Property names differ from the JSON keys; for example "labor_category" fills jobCategoryId and
 * "job_title" fills occupancyId.
 */
data class PersonalInfo(
    @field:SerializedName("id") val userId: String,
    @field:SerializedName("user_type") val userType: String,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("profile_photo") val imageUrl: String? = null,
    @field:SerializedName("country_code") val phoneCode: String?,
    @field:SerializedName("mobile") val phone: String?,
    @field:SerializedName("dob") val dob: String?,
    @field:SerializedName("gender") val gender: String?,
    @field:SerializedName("labor_category") val jobCategoryId: String?,
    @field:SerializedName("job_title") val occupancyId: String?,
    @field:SerializedName("address") var address: CompleteAddress? = null,
    @field:SerializedName("is_notification_enable") val isNotificationEnable: Boolean,
    @field:SerializedName("emp_id") val employeeId: String?,
    @field:SerializedName("joining_date") val joiningDate: String?,
    @field:SerializedName("job_title_name") val jobTitleName: String? = null,
    @field:SerializedName("is_residence") val isResidence: Boolean? = null,
    @field:SerializedName("is_location_access") val isLocationAccess: Boolean? = null,
    @field:SerializedName("is_onboarding_completed") val isOnboardingCompleted: Boolean? = null,
    @field:SerializedName("onboarding_step") val onboardingStep: String? = null,
) : Parcelable {
    /**
     * Set after construction; the parcel code writes and reads it after every constructor field.
     */
    @IgnoredOnParcel
    var image: Bitmap? = null

    /**
     * Like jobOccupancy, this is declared outside the primary constructor, so equals, hashCode,
     * copy and toString of the data class ignore it.
     */
    var jobCategory: JobCategory? = null

    var jobOccupancy: JobCategory? = null

    /**
     * A null joiningDate gives "invalid date", and a null result from reformatTimestamp with these
     * patterns gives an empty string, so doj is never null.
     */
    val doj: String
        get() = if (joiningDate != null) {
            joiningDate.reformatTimestamp("dd/MM/yyyy", "yyyy-MM-dd", false) ?: ""
        } else {
            "invalid date"
        }

    /** The profile the app sends when the nurse edits it: employee id and joining date are the server's. */
    constructor(
        userId: String, userType: String, firstName: String?, lastName: String?, email: String?,
        imageUrl: String?, phoneCode: String?, phone: String?, dob: String?, gender: String?,
        jobCategoryId: String?, occupancyId: String?, address: CompleteAddress?, isNotificationEnable: Boolean
    ) : this(
        userId, userType, firstName, lastName, email, imageUrl, phoneCode, phone, dob, gender,
        jobCategoryId, occupancyId, address, isNotificationEnable, null, null
    )

    /**
     * Reads values in exactly the order writeToParcel writes them; userId and userType use !!, so
     * a null in either slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        CompleteAddress::class.java.classLoader?.let {
            // The class loader and target class let the nested CompleteAddress be rebuilt from the
            // parcel.
            parcel.readParcelableCompat(it, CompleteAddress::class.java)
        },
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
        // These three objects sit last in the parcel, after onboardingStep, so they are read in
        // the constructor body once the primary constructor has consumed the fields before them.
        image = Bitmap::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, Bitmap::class.java)
        }
        jobCategory = JobCategory::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, JobCategory::class.java)
        }
        jobOccupancy = JobCategory::class.java.classLoader?.let {
            parcel.readParcelableCompat(it, JobCategory::class.java)
        }
    }

    /**
     * The sequence of writes defines the parcel layout; adding, removing or reordering one needs
     * the matching change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userType)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(imageUrl)
        parcel.writeString(phoneCode)
        parcel.writeString(phone)
        parcel.writeString(dob)
        parcel.writeString(gender)
        parcel.writeString(jobCategoryId)
        parcel.writeString(occupancyId)
        parcel.writeParcelable(address, flags)
        // Written as 1 for true and 0 for false; the reader treats any non-zero byte as true.
        parcel.writeByte(if (isNotificationEnable) 1 else 0)
        parcel.writeString(employeeId)
        parcel.writeString(joiningDate)
        parcel.writeString(jobTitleName)
        // Nullable flags are stored as a single byte, so null is read back as false
        parcel.writeByte(if (isResidence == true) 1 else 0)
        parcel.writeByte(if (isLocationAccess == true) 1 else 0)
        parcel.writeByte(if (isOnboardingCompleted == true) 1 else 0)
        parcel.writeString(onboardingStep)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(jobCategory, flags)
        parcel.writeParcelable(jobOccupancy, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a Parcelable's creator by the name CREATOR, which this companion object
     * takes.
     */
    companion object CREATOR : Parcelable.Creator<PersonalInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalInfo = PersonalInfo(parcel)

        override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
    }
}
