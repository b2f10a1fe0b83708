/*
 * Defines a profile record whose properties map to JSON keys through Gson's @SerializedName and
 * which can travel between Android components as a Parcelable. writeToParcel writes the 23
 * properties in constructor order, and CREATOR.createFromParcel reads them back positionally in
 * that same order, so the two lists must always change together. Non-null Booleans take one int
 * each. Nullable Boolean and Int properties go through paired helpers that write a presence flag
 * before the value.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes its values by position, so reordering, adding or removing a property
 * here needs the same change in writeToParcel, createFromParcel and toString.
 */
@Suppress("LongParameterList")
data class MultipleProfile(

    @SerializedName("country_code")
    val countryCode: String?,

    @SerializedName("dob")
    val dob: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("emp_id")
    val empId: String,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("gender")
    val gender: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("is_location_access")
    val isLocationAccess: Boolean,

    @SerializedName("is_notification_enable")
    val isNotificationEnable: Boolean,

    @SerializedName("is_onboarding_completed")
    val isOnboardingCompleted: Boolean,

    @SerializedName("is_residence")
    val isResidence: Boolean?,

    @SerializedName("job_title")
    val jobTitle: String?,

    @SerializedName("job_title_name")
    val jobTitleName: String?,

    @SerializedName("joining_date")
    val joiningDate: String?,

    @SerializedName("labor_category")
    val laborCategory: String?,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("notification_count")
    val notificationCount: Int?,

    @SerializedName("onboarding_step")
    val onboardingStep: Int?,

    @SerializedName("profile_photo")
    val profilePhoto: String?,

    @SerializedName("status")
    val status: String,

    @SerializedName("user_type")
    val userType: String,

    @SerializedName("facility_name")
    val facilityName: String?
) : Parcelable {
    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Spells out all 23 properties in declaration order, so a new property has to be added here by
    // hand.
    override fun toString(): String {
        return "MultipleProfile(" +
            "countryCode=$countryCode, " +
            "dob=$dob, " +
            "email=$email, " +
            "empId=$empId, " +
            "firstName=$firstName, " +
            "gender=$gender, " +
            "id=$id, " +
            "isLocationAccess=$isLocationAccess, " +
            "isNotificationEnable=$isNotificationEnable, " +
            "isOnboardingCompleted=$isOnboardingCompleted, " +
            "isResidence=$isResidence, " +
            "jobTitle=$jobTitle, " +
            "jobTitleName=$jobTitleName, " +
            "joiningDate=$joiningDate, " +
            "laborCategory=$laborCategory, " +
            "lastName=$lastName, " +
            "mobile=$mobile, " +
            "notificationCount=$notificationCount, " +
            "onboardingStep=$onboardingStep, " +
            "profilePhoto=$profilePhoto, " +
            "status=$status, " +
            "userType=$userType, " +
            "facilityName=$facilityName)"
    }

    // The flags argument is not used, so the parcel layout depends only on the order of these
    // writes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(dob)
        parcel.writeString(email)
        parcel.writeString(empId)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(id)
        // Each non-null Boolean takes one int, 1 for true and 0 for false.
        parcel.writeInt(if (isLocationAccess) 1 else 0)
        parcel.writeInt(if (isNotificationEnable) 1 else 0)
        parcel.writeInt(if (isOnboardingCompleted) 1 else 0)
        // Nullable isResidence takes one int when null and two when set: false writes 1 then 0,
        // and null writes just 0.
        parcel.writeBooleanValue(isResidence)
        parcel.writeString(jobTitle)
        parcel.writeString(jobTitleName)
        parcel.writeString(joiningDate)
        parcel.writeString(laborCategory)
        parcel.writeString(lastName)
        parcel.writeString(mobile)
        // notificationCount = 5 writes 1 then 5, while null writes only 0, so a real count of 0
        // stays distinct from null.
        parcel.writeIntValue(notificationCount)
        parcel.writeIntValue(onboardingStep)
        parcel.writeString(profilePhoto)
        parcel.writeString(status)
        parcel.writeString(userType)
        parcel.writeString(facilityName)
    }

    // A leading 0 marks a null value
    private fun Parcel.writeBooleanValue(value: Boolean?) {
        // The let block returns Unit rather than null, so the run branch executes only when value
        // itself is null.
        value?.let {
            writeInt(1); writeInt(if (it) 1 else 0)
        } ?: run {
            this.writeInt(0)
        }
    }

    // A leading 0 marks a null value, otherwise 1 is followed by the value
    private fun Parcel.writeIntValue(value: Int?) {
        value?.let {
            this.writeInt(1)
            this.writeInt(it)
        } ?: run {
            this.writeInt(0)
        }
    }

    // The object is named CREATOR so Android can find it as this Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<MultipleProfile> {
        override fun createFromParcel(parcel: Parcel): MultipleProfile {
            return MultipleProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readBooleanValue(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readIntValue(),
                parcel.readIntValue(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MultipleProfile?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readBooleanValue(): Boolean? {
            // The flag int is read first, and a second int is read only when the flag is nonzero,
            // so the order inside this expression matters.
            return if (this.readInt() == 0) null else this.readInt() != 0
        }

        private fun Parcel.readIntValue(): Int? {
            // Returns null for a 0 flag, otherwise the following int as is, including 0 or
            // negative values.
            return if (this.readInt() == 0) null else this.readInt()
        }
    }
}
