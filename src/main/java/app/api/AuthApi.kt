package app.api

import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import com.pelnora.melvovan.data.model.ValidateEmailResponse

/**
 * Sign-in, sign-up and OTP calls. Every suspend call returns a ApiResult and never throws; the
 * parameter names are the ones callers pass by name. isLoggedIn, isOnboardingComplete,
 * isProfileCompleted and shouldNavigateToProfiles are plain synchronous reads of the stored session.
 */
interface AuthApi {
    suspend fun isEmailRegistered(email: String): ApiResult<Boolean>
    suspend fun resendOtp(email: String, isVerification: Boolean): ApiResult<RequestedOtpResponse>
    suspend fun validateEmail(email: String, otp: String, token: String): ApiResult<ValidateEmailResponse>
    suspend fun validateEmailWithOtp(email: String, otp: String, otpSentOn: String, updateMode: Boolean, smsMode: Boolean): ApiResult<ValidateEmailResponse>
    suspend fun validateEmailWithToken(email: String, password: String, token: String): ApiResult<ValidateEmailResponse>
    suspend fun fetchJobCategories(): ApiResult<Unit>
    suspend fun signUp(
        countryCode: String,
        mobile: String,
        otpCode: String,
        oldOtpCode: String,
        isProfileUpdate: Boolean,
        isProfileUpdateOperation: Boolean,
        isSmsMode: Boolean,
        isAllLinking: Boolean,
    ): ApiResult<AuthResponse>
    suspend fun fetchPersonalInfo(): ApiResult<PersonalInfo>
    /** Signs in with the two values given (sent as email and password). */
    suspend fun changePassword(countryCode: String, phoneNumber: String): ApiResult<Unit>
    /**
     * Pair of isProfileComplete and isCredentialCompleted.
     */
    suspend fun checkAccountStatus(countryCode: String, mobile: String, otpCode: String, oldOtpCode: String): ApiResult<Pair<Boolean, Boolean>>
    suspend fun verifyAccount(countryCode: String, mobile: String, otpCode: String, oldOtpCode: String): ApiResult<Pair<Boolean, Boolean>>
    /** Requests the e-mail update OTP; the result is the OTP code. */
    suspend fun updateEmail(countryCode: String, mobile: String, isVerification: Boolean): ApiResult<String>
    /** Requests the mobile OTP; the result is the OTP code. */
    suspend fun updateUserSetting(countryCode: String, phoneNumber: String, comingFromLogin: Boolean): ApiResult<String>
    suspend fun resetAllPasswords(email: String, password: String, token: String, isVerification: Boolean): ApiResult<AuthResponse>
    suspend fun login(email: String, password: String): ApiResult<AuthResponse>
    suspend fun checkLoginEligibility(email: String, password: String): ApiResult<Pair<Boolean, Boolean>>
    suspend fun checkPhoneRegistered(phone: String): ApiResult<Boolean>
    suspend fun requestOtp(email: String, resend: Boolean, isVerification: Boolean, isAllProfile: Boolean): ApiResult<RequestedOtpResponse>
    suspend fun requestOtpByChannel(countryCode: String, mobile: String, resend: Boolean, isVerification: Boolean, redirectToConsole: Boolean): ApiResult<RequestedOtpResponse>
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun isLoggedIn(): Boolean
    fun isOnboardingComplete(): Boolean
    fun isProfileCompleted(): Boolean
    /** True while a phone sign-in waits for its profile to be chosen. */
    fun shouldNavigateToProfiles(): Boolean
}
