/*
 * Wraps one private SharedPreferences file, named from the package name plus "_preferences", in
 * typed getters and setters. Many members are aliases: four accessors return the same preferences
 * object, the auth token is read under several names, and nurse_type is also read through
 * getCountry, getStateCode, value and language. Lists and maps are stored as JSON strings and
 * decoded with Gson through the TypeToken subclasses. Each setter writes one key through the
 * core-ktx edit block, which applies asynchronously by default.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.pelnora.melvovan.data.model.JobCategory

class PreferenceStore(val context: Context) {

    /**
     * Renames the JVM getter because the property's default getter, getPreferences(), would clash
     * with the getPreferences() function below. The file is opened on first access, not at
     * construction.
     */
    @get:JvmName("preferencesLazy")
    val preferences: SharedPreferences by lazy { context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE) }

    /** Also read as sharedPreferences and getPreferences(); all three are the same file. */
    val sharedPreferences: SharedPreferences
        get() = preferences

    fun sharedPreferences(): SharedPreferences = preferences

    fun getPreferences(): SharedPreferences = preferences

    fun sharedPrefs(): SharedPreferences = preferences

    /**
     * Renamed so the getter does not clash on the JVM with the getAuthToken() function.
     */
    @get:JvmName("authTokenValue")
    val authToken: String?
        get() = preferences.getString("auth_token", null)

    fun getAuthToken(): String? = authToken

    /** The auth token under the names the download screens read it by (the W2 download sends it). */
    fun token(): String? = authToken

    /**
     * Returns the auth token, not a separate account key.
     */
    fun accountId(): String? = authToken

    fun setLoginMode(value: Int) = preferences.edit { putInt("login_mode", value) }

    fun setAccountCreated(value: Boolean) = preferences.edit { putBoolean("is_account_created", value) }

    fun setOnboardingCompleted(value: Boolean) = preferences.edit { putBoolean("is_onboarding_completed", value) }

    fun setProfileComplete(value: Boolean) = preferences.edit { putBoolean("is_profile_complete", value) }

    @get:JvmName("userIdValue")
    val userId: String?
        get() = preferences.getString("user_id", null)

    fun getUserId(): String? = userId

    @get:JvmName("nurseTypeValue")
    val nurseType: String?
        get() = preferences.getString("nurse_type", null)

    fun getNurseType(): String? = nurseType

    /**
     * The nurse type ("IN", "AN", "EN") under the other names screens read it by, e.g. the bank
     * home shows benefits when it is "IN".
     */
    fun getCountry(): String? = nurseType

    fun getStateCode(): String? = nurseType

    /**
     * Both value and language read nurse_type, so setNurseType changes them too.
     */
    val value: String? get() = nurseType

    val language: String? get() = nurseType

    fun getOfflineMessages(): List<DummyTwilioMessage> = offlineMessages

    @get:JvmName("offlineMessagesValue")
    val offlineMessages: List<DummyTwilioMessage>
        get() {
            // When the key is absent, the default is the empty list's toString(), "[]", which Gson
            // decodes to an empty list.
            val json = preferences.getString("offline_messages", ArrayList<DummyTwilioMessage>().toString())
            // The token carries the element type, so Gson builds DummyTwilioMessage objects
            // instead of generic maps.
            val type = OfflineMessageListType().type
            return Gson().fromJson(json, type)
        }

    val downloadedMediaIndexes: Map<Long, String>
        get() {
            // An absent key yields "{}", an empty map; Gson converts the JSON string keys to Long.
            val json = preferences.getString("downloaded_media_indexes", "{}")
            val type = DownloadedMediaIndexType().type
            return Gson().fromJson(json, type)
        }

    fun getJobCategories(): List<JobCategory> = jobCategories

    @get:JvmName("jobCategoriesValue")
    val jobCategories: List<JobCategory>
        get() {
            val json = preferences.getString("job_categories", ArrayList<JobCategory>().toString())
            val type = JobCategoryListType().type
            return Gson().fromJson(json, type)
        }

    /**
     * Matches are made by sid, so every stored entry with that sid is removed. For example, sids
     * [A, B, A] minus A leave [B]. The reduced list is then written back as JSON.
     */
    fun removeOfflineMessage(message: DummyTwilioMessage) {
        val offlineMessages = offlineMessages
        val messages = offlineMessages.toMutableList()
        messages.removeIf { it.getSid() == message.getSid() }
        preferences.edit { putString("offline_messages", Gson().toJson(messages)) }
    }

    /**
     * A null value removes the key, so authToken, token() and accountId() then return null.
     */
    fun setAuthToken(value: String?) {
        preferences.edit { putString("auth_token", value) }
    }

    fun setOnboardingStep(value: String?) {
        preferences.edit { putString("onboarding_step", value) }
    }

    fun setNotificationAuthToken(value: String?) {
        preferences.edit { putString("notification_auth_token", value) }
    }

    fun setNotificationUserId(value: String?) {
        preferences.edit { putString("notification_user_id", value) }
    }

    fun setUserId(value: String?) {
        preferences.edit { putString("user_id", value) }
    }

    fun setNurseName(value: String?) {
        preferences.edit { putString("nurse_name", value) }
    }

    fun setNurseLastName(value: String?) {
        preferences.edit { putString("nurse_last_name", value) }
    }

    /**
     * This one key backs getNurseType, getCountry, getStateCode, value and language.
     */
    fun setNurseType(value: String?) {
        preferences.edit { putString("nurse_type", value) }
    }

    fun setEmail(value: String?) {
        preferences.edit { putString("email", value) }
    }

    fun setPhone(value: String?) {
        preferences.edit { putString("phone", value) }
    }

    fun setCountryCode(value: String?) {
        preferences.edit { putString("country_code", value) }
    }
}
