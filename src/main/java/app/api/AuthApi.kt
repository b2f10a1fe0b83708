package app.api

import melvovan.api.Result2
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import com.pelnora.melvovan.data.model.ValidateEmailResponse

/**
 * Sign-in, sign-up and OTP calls. Every suspend call returns a Result2 and never throws; the
 * parameter names are the ones callers pass by name. isLoggedIn, isOnboardingComplete,
 * isProfileCompleted and shouldNavigateToProfiles are plain synchronous reads of the stored session.
 */
interface AuthApi {
    suspend fun isEmailRegistered(email: String): Result2<Boolean>
    suspend fun resendOtp(email: String, isVerification: Boolean): Result2<RequestedOtpResponse>
    suspend fun validateEmail(email: String, otp: String, token: String): Result2<ValidateEmailResponse>
    suspend fun validateEmailWithOtp(email: String, otp: String, otpSentOn: String, updateMode: Boolean, smsMode: Boolean): Result2<ValidateEmailResponse>
    suspend fun validateEmailWithToken(email: String, password: String, token: String): Result2<ValidateEmailResponse>
    suspend fun logout(): Result2<Unit>
    suspend fun signUp(
        countryCode: String,
        mobile: String,
        otpCode: String,
        oldOtpCode: String,
        isProfileUpdate: Boolean,
        isProfileUpdateOperation: Boolean,
        isSmsMode: Boolean,
        isAllLinking: Boolean,
    ): Result2<AuthResponse>
    suspend fun fetchPersonalInfo(): Result2<PersonalInfo>
    /** Signs in with the two values given (sent as email and password). */
    suspend fun changePassword(countryCode: String, phoneNumber: String): Result2<Unit>
    /**
     * Pair of isProfileComplete and isCredentialCompleted.
     */
    suspend fun checkAccountStatus(countryCode: String, mobile: String, otpCode: String, oldOtpCode: String): Result2<Pair<Boolean, Boolean>>
    suspend fun verifyAccount(countryCode: String, mobile: String, otpCode: String, oldOtpCode: String): Result2<Pair<Boolean, Boolean>>
    /** Requests the e-mail update OTP; the result is the OTP code. */
    suspend fun updateEmail(countryCode: String, mobile: String, isVerification: Boolean): Result2<String>
    /** Requests the mobile OTP; the result is the OTP code. */
    suspend fun updateUserSetting(countryCode: String, phoneNumber: String, comingFromLogin: Boolean): Result2<String>
    suspend fun loginWithSocialAccount(email: String, password: String, token: String, isVerification: Boolean): Result2<AuthResponse>
    suspend fun login(email: String, password: String): Result2<AuthResponse>
    suspend fun checkLoginEligibility(email: String, password: String): Result2<Pair<Boolean, Boolean>>
    suspend fun checkPhoneRegistered(phone: String): Result2<Boolean>
    suspend fun requestOtp(email: String, resend: Boolean, isVerification: Boolean, isAllProfile: Boolean): Result2<RequestedOtpResponse>
    suspend fun requestOtpByChannel(countryCode: String, mobile: String, resend: Boolean, isVerification: Boolean, redirectToConsole: Boolean): Result2<RequestedOtpResponse>
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun isLoggedIn(): Boolean
    fun isOnboardingComplete(): Boolean
    fun isProfileCompleted(): Boolean
    /** True while a phone sign-in waits for its profile to be chosen. */
    fun shouldNavigateToProfiles(): Boolean
}
