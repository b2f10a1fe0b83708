/*
 * Wraps the auth endpoints of Api for login, OTP requests and verification, sign-up, email
 * validation, password reset and profile lookups, and keeps session state in PreferenceStore. Most
 * calls that create a session first get the Firebase messaging token through getDeviceToken and
 * send it with device_type ANDROID. If getting the token fails, the method returns that error
 * before any request is made. A successful session response copies the token, user id, type, names
 * and profile-complete flag into preferences and then calls conversationsManager.refreshToken. The
 * synchronous is* checks and shouldNavigateToProfiles only read back values that these calls
 * stored, so they reflect whatever the last successful call wrote.
 */
package app.api

import androidx.core.content.edit
import app.chat.ConversationsManager
import app.network.error.AppError
import app.network.error.mapException
import com.google.firebase.messaging.FirebaseMessaging
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import com.pelnora.melvovan.data.model.ValidateEmailResponse
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import melvovan.api.ApiResult
import com.google.gson.Gson
import storage.PreferenceStore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Auth calls against Api. Each call returns ApiResult and never throws: exceptions are caught
 * and turned into ApiResult.Error through mapException. Calls that succeed copy session fields into
 * PreferenceStore.
 */
class AuthRepositoryImpl(
    private val api: Api,
    private val preferences: PreferenceStore,
    private val conversationsManager: ConversationsManager
) : ApiCallHelper(), AuthApi {

    /**
     * Bridges the callback-based Firebase token Task into a suspend call by resuming the
     * continuation once from the completion listener. A failed task whose exception is null is
     * mapped from a plain Exception(), so callers still get an ApiResult.Error rather than a
     * crash.
     */
    suspend fun getDeviceToken(): ApiResult<String> = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) cont.resume(ApiResult.Success(task.result))
            else cont.resume(ApiResult.Error(mapException(task.exception ?: Exception())))
        }
    }

    /**
     * Returns Pair(isProfileComplete, isCredentialCompleted) in that order. The device token is
     * fetched before setLoginMode(0), so a token failure returns early and leaves the stored login
     * mode unchanged.
     */
    override suspend fun checkLoginEligibility(
        email: String, password: String
    ): ApiResult<Pair<Boolean, Boolean>> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        preferences.setLoginMode(0)
        return try {
            val body = mapOf(
                Pair("email", email),
                Pair("password", password),
                Pair("device_type", "ANDROID"),
                Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.checkLoginEligibility(body) }
            val user = response.data
            // These writes run only after safeApiCall returns. If the request throws, no session
            // field is touched and the previous values stay in preferences.
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setEmail(user.profile.email)
            // Called only on success, after the new token and profile fields have been written.
            conversationsManager.refreshToken()
            ApiResult.Success(Pair(user.isProfileComplete, user.isCredentialCompleted))
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    /**
     * Sends the same email/password/device body as login to api.signIn and stores the same session
     * fields, but returns only Unit, so callers never see the response user.
     */
    override suspend fun changePassword(email: String, password: String): ApiResult<Unit> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        preferences.setLoginMode(0)
        return try {
            val body = mapOf(
                Pair("email", email), Pair("password", password),
                Pair("device_type", "ANDROID"), Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.signIn(body) }
            val user = response.data
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setEmail(user.profile.email)
            conversationsManager.refreshToken()
            ApiResult.Success(Unit)
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    override suspend fun requestOtp(
        email: String, resend: Boolean, isVerification: Boolean, isAllProfile: Boolean
    ): ApiResult<RequestedOtpResponse> = try {
        // is_verification is sent as true whatever the argument is. isVerification only decides
        // whether is_all_profile is added to the body.
        val body = mutableMapOf(
            "resend" to resend,
            "email" to email,
            "otp_on" to "EMAIL",
            "is_verification" to true
        ).also { if (isVerification) it["is_all_profile"] = isAllProfile }
        val response = safeApiCall { api.requestOnboardingOtp(body) }
        ApiResult.Success(response.data)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    override suspend fun requestOtpByChannel(
        countryCode: String, mobile: String, resend: Boolean, isVerification: Boolean, isAllProfile: Boolean
    ): ApiResult<RequestedOtpResponse> = try {
        // Example: with isVerification false the body holds resend, country_code, mobile, otp_on
        // MOBILE and is_verification false, and has no is_all_profile key.
        val body = mutableMapOf(
            "resend" to resend,
            "country_code" to countryCode,
            "mobile" to mobile,
            "otp_on" to "MOBILE",
            "is_verification" to isVerification
        ).also { if (isVerification) it["is_all_profile"] = isAllProfile }
        val response = safeApiCall { api.requestOnboardingOtp(body) }
        ApiResult.Success(response.data)
    } catch (e: Exception) {
        // This is an exact message match. On a match the caller gets AppError(e.message, null) instead
        // of the mapped error, and any other wording falls through to mapException.
        if (e.message == "Please provide a valid phone number.") ApiResult.Error(AppError(e.message, null))
        else ApiResult.Error(mapException(e))
    }

    /**
     * Returns Pair(isProfileComplete, isCredentialCompleted). The country code and phone are
     * stored from the arguments, not from the response. The login mode is left as it was.
     */
    override suspend fun verifyAccount(
        countryCode: String, mobile: String, otp: String, code: String
    ): ApiResult<Pair<Boolean, Boolean>> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        return try {
            val body = mapOf(
                Pair("country_code", countryCode), Pair("mobile", mobile),
                Pair("otp", otp), Pair("otpCode", code),
                Pair("device_type", "ANDROID"),
                Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.verifyAccount(body) }
            val user = response.data
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setCountryCode(countryCode)
            preferences.setPhone(mobile)
            // Saves the code under the raw otp_code key that shouldNavigateToProfiles reads. The
            // core-ktx edit block applies the change asynchronously by default.
            preferences.getPreferences().edit { putString("otp_code", code) }
            conversationsManager.refreshToken()
            ApiResult.Success(Pair(user.isProfileComplete, user.isCredentialCompleted))
        } catch (e: Exception) {
            // Same exact-text rule as the other OTP calls: only the literal "Wrong OTP!" keeps its
            // message, and any other failure goes through mapException.
            if (e.message == "Wrong OTP!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    override suspend fun signUp(
        countryCode: String, mobile: String, otp: String, code: String,
        isVerification: Boolean, setAllProfile: Boolean, isAllProfile: Boolean, skipOtp: Boolean
    ): ApiResult<AuthResponse> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        return try {
            // is_verification is the inverse of skipOtp. For example, skipOtp true sends false.
            // is_all_profile is added only when setAllProfile is true, carrying the value of
            // isAllProfile.
            val body = mutableMapOf(
                "country_code" to countryCode, "mobile" to mobile,
                "otp" to otp, "otpCode" to code, "otp_on" to "MOBILE",
                "is_verification" to !skipOtp,
                "device_type" to "ANDROID",
                "device_token" to deviceToken
            ).also { if (setAllProfile) it["is_all_profile"] = isAllProfile }
            val response = safeApiCall { api.signUp(body) }
            val user = response.data
            // Session fields, login mode 1 and the otp_code entry are written only for a
            // verification sign-up. Otherwise the stored token and identity stay untouched.
            if (isVerification) {
                preferences.getPreferences().edit { putBoolean("login_via_master_pin", false) }
                preferences.setLoginMode(1)
                preferences.setAuthToken(user.token)
                preferences.setUserId(user.profile.userId)
                preferences.setNurseType(user.profile.userType)
                preferences.setNurseName(user.profile.firstName)
                preferences.setNurseLastName(user.profile.lastName)
                preferences.setCountryCode(countryCode)
                preferences.setPhone(mobile)
                preferences.getPreferences().edit { putString("otp_code", code) }
                conversationsManager.refreshToken()
            }
            // These three fields are stored for every successful sign-up, whether or not
            // isVerification is set.
            preferences.setProfileComplete(user.isProfileComplete)
            // The comparison with true turns a null onboarding flag into false.
            preferences.setOnboardingCompleted(user.isOnboardingCompleted == true)
            preferences.setOnboardingStep(user.onboardingStep)
            ApiResult.Success(user)
        } catch (e: Exception) {
            if (e.message == "Wrong OTP!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    /**
     * Stores only the email argument, and only on success. No auth token or login mode is written,
     * so this call does not change what isOnboardingComplete reports.
     */
    override suspend fun validateEmail(
        email: String, otp: String, token: String
    ): ApiResult<ValidateEmailResponse> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        return try {
            val body = mapOf(
                Pair("email", email), Pair("otp", otp),
                Pair("otpCode", token), Pair("sign_up_type", "EMAIL"),
                Pair("device_type", "ANDROID"), Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.validateEmailOtpRequest(body) }
            preferences.setEmail(email)
            ApiResult.Success(response.data)
        } catch (e: Exception) {
            if (e.message == "Wrong OTP!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    /**
     * Like validateEmail, but it sends otp_on EMAIL and is_verification true instead of
     * sign_up_type. It adds is_all_profile only when setAllProfile is true.
     */
    override suspend fun validateEmailWithOtp(
        email: String, otp: String, token: String, setAllProfile: Boolean, isAllProfile: Boolean
    ): ApiResult<ValidateEmailResponse> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        return try {
            val body = mutableMapOf(
                "email" to email, "otp" to otp, "otpCode" to token,
                "otp_on" to "EMAIL",
                "device_type" to "ANDROID",
                "device_token" to deviceToken,
                "is_verification" to true
            ).also { if (setAllProfile) it["is_all_profile"] = isAllProfile }
            val response = safeApiCall { api.validateEmailWithOtpRequest(body) }
            preferences.setEmail(email)
            ApiResult.Success(response.data)
        } catch (e: Exception) {
            if (e.message == "Wrong OTP!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    /**
     * setLoginMode(0) runs before the try, so the mode changes even when the reset request fails.
     * The token is sent as sid and nothing from the response is stored.
     */
    override suspend fun validateEmailWithToken(
        email: String, password: String, token: String
    ): ApiResult<ValidateEmailResponse> {
        preferences.setLoginMode(0)
        return try {
            val body = mapOf(Pair("email", email), Pair("password", password), Pair("sid", token))
            val response = safeApiCall { api.resetPassword(body) }
            ApiResult.Success(response.data)
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    /**
     * Sends the phone argument under the email key to api.requestPasswordReset and returns the
     * response's success flag as the result.
     */
    override suspend fun checkPhoneRegistered(phone: String): ApiResult<Boolean> = try {
        val body = mapOf(Pair("email", phone))
        val response = safeApiCall { api.requestPasswordReset(body) }
        ApiResult.Success(response.data.success)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    /**
     * Returns isUserExists from the response. A failed request yields an error result rather than
     * false.
     */
    override suspend fun isEmailRegistered(email: String): ApiResult<Boolean> = try {
        val body = mapOf(Pair("email", email))
        val response = safeApiCall { api.checkEmailExists(body) }
        ApiResult.Success(response.data.isUserExists)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    /**
     * Follows the same flow as verifyAccount against api.checkAccountStatus, but it does not write
     * the otp_code entry, so shouldNavigateToProfiles sees no change from this call.
     */
    override suspend fun checkAccountStatus(
        countryCode: String, mobile: String, otp: String, token: String
    ): ApiResult<Pair<Boolean, Boolean>> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        return try {
            val body = mapOf(
                Pair("country_code", countryCode), Pair("mobile", mobile),
                Pair("otp", otp), Pair("otpCode", token),
                Pair("device_type", "ANDROID"),
                Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.checkAccountStatus(body) }
            val user = response.data
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setCountryCode(countryCode)
            preferences.setPhone(mobile)
            conversationsManager.refreshToken()
            ApiResult.Success(Pair(user.isProfileComplete, user.isCredentialCompleted))
        } catch (e: Exception) {
            if (e.message == "Wrong OTP!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    /**
     * The isVerification argument is sent as the resend flag. The login mode is set to 0 before
     * the request and stays set even if the request fails.
     */
    override suspend fun resendOtp(email: String, isVerification: Boolean): ApiResult<RequestedOtpResponse> {
        preferences.setLoginMode(0)
        return try {
            val body = mapOf(Pair("email", email), Pair("resend", isVerification))
            val response = safeApiCall { api.requestForgotPasswordOtp(body) }
            ApiResult.Success(response.data)
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    /**
     * Sets login mode 1 up front and returns only the otpCode string from the response. The
     * isVerification argument is sent as resend.
     */
    override suspend fun updateEmail(
        countryCode: String, mobile: String, isVerification: Boolean
    ): ApiResult<String> {
        preferences.setLoginMode(1)
        return try {
            val body = mapOf(
                Pair("resend", isVerification), Pair("country_code", countryCode), Pair("mobile", mobile)
            )
            val response = safeApiCall { api.requestUpdateEmailOtp(body) }
            ApiResult.Success(response.data.otpCode)
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    /**
     * Same shape as updateEmail but posts to api.requestMobileOtp. The mode is set to 1 before the
     * call whatever the outcome.
     */
    override suspend fun updateUserSetting(
        countryCode: String, mobile: String, resend: Boolean
    ): ApiResult<String> {
        preferences.setLoginMode(1)
        return try {
            val body = mapOf(
                Pair("resend", resend), Pair("country_code", countryCode), Pair("mobile", mobile)
            )
            val response = safeApiCall { api.requestMobileOtp(body) }
            ApiResult.Success(response.data.otpCode)
        } catch (e: Exception) { ApiResult.Error(mapException(e)) }
    }

    /**
     * The session is stored only when isVerification is true, and it uses the email argument
     * rather than the profile email. The onboarding flag and step are stored on every success.
     */
    override suspend fun resetAllPasswords(
        email: String, password: String, token: String, isVerification: Boolean
    ): ApiResult<AuthResponse> = try {
        val body = mapOf(Pair("email", email), Pair("password", password), Pair("sid", token))
        val response = safeApiCall { api.startOnboarding(body) }
        val user = response.data
        if (isVerification) {
            preferences.setLoginMode(0)
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setEmail(email)
            conversationsManager.refreshToken()
        }
        preferences.setOnboardingCompleted(user.isOnboardingCompleted == true)
        preferences.setOnboardingStep(user.onboardingStep)
        ApiResult.Success(user)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    /**
     * No preferences are read or written. The result is the response data as returned.
     */
    override suspend fun fetchPersonalInfo(): ApiResult<PersonalInfo> = try {
        val response = safeApiCall { api.getPersonalInfo() }
        ApiResult.Success(response.data)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    /**
     * Unlike checkLoginEligibility, it returns the full AuthResponse. It stores the same session
     * fields, including the email taken from the returned profile.
     */
    override suspend fun login(email: String, password: String): ApiResult<AuthResponse> {
        val deviceToken = when (val r = getDeviceToken()) { is ApiResult.Success -> r.data; is ApiResult.Error -> return r }
        preferences.setLoginMode(0)
        return try {
            val body = mapOf(
                Pair("email", email), Pair("password", password),
                Pair("device_type", "ANDROID"), Pair("device_token", deviceToken)
            )
            val response = safeApiCall { api.loginRequest(body) }
            val user = response.data
            preferences.setAuthToken(user.token)
            preferences.setUserId(user.profile.userId)
            preferences.setNurseType(user.profile.userType)
            preferences.setNurseName(user.profile.firstName)
            preferences.setNurseLastName(user.profile.lastName)
            preferences.setProfileComplete(user.isProfileComplete)
            preferences.setEmail(user.profile.email)
            conversationsManager.refreshToken()
            ApiResult.Success(user)
        } catch (e: Exception) {
            // An exact match on this message yields AppError(e.message, null). Any other message goes
            // to mapException.
            if (e.message == "Wrong Password!") ApiResult.Error(AppError(e.message, null))
            else ApiResult.Error(mapException(e))
        }
    }

    override suspend fun fetchJobCategories(): ApiResult<Unit> = try {
        // If safeApiCall returns something other than a CommonResponse, the cast throws inside the
        // try and the caller gets an error result.
        val response = safeApiCall { api.getLaborCategories() } as CommonResponse<List<*>>
        // The list is serialized to a JSON string under job_categories with a new Gson per call,
        // replacing any earlier value.
        preferences.getPreferences().edit { putString("job_categories", Gson().toJson(response.data)) }
        ApiResult.Success(Unit)
    } catch (e: Exception) { ApiResult.Error(mapException(e)) }

    /**
     * Reads the same raw key with the same default as isProfileCompleted, so both always give the
     * same answer. Both are false before any profile-complete value has been stored.
     */
    override fun isLoggedIn(): Boolean = preferences.getPreferences().getBoolean("is_profile_complete", false)

    /**
     * True as soon as any auth token is stored, whatever the onboarding flag or step written by
     * signUp and resetAllPasswords says.
     */
    override fun isOnboardingComplete(): Boolean = preferences.getAuthToken() != null

    override fun isProfileCompleted(): Boolean = preferences.getPreferences().getBoolean("is_profile_complete", false)

    /**
     * A phone sign-in (login mode 1) that stored its OTP code but has no complete profile yet.
     */
    override fun shouldNavigateToProfiles(): Boolean = preferences.getPreferences().run {
        // Example: after signUp with isVerification true, login mode is 1 and otp_code is set. If
        // the profile-complete flag is false, this returns true. After verifyAccount alone, the
        // mode set by an earlier call decides the result.
        getInt("login_mode", 0) == 1 && getString("otp_code", null) != null && !getBoolean("is_profile_complete", false)
    }
}
