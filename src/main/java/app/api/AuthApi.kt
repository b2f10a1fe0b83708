package app.api

import melvovan.api.Result2
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import com.pelnora.melvovan.data.model.ValidateEmailResponse

/**
 * Every suspend call returns a Result2 whose payload is nullable, so callers check both the result
 * and the value. Only isLoggedIn and isOnboardingComplete are plain synchronous calls.
 */
interface AuthApi {
    suspend fun isEmailRegistered(email: String?): Result2<Boolean?>
    suspend fun resendOtp(channel: String, isResend: Boolean): Result2<RequestedOtpResponse?>
    suspend fun validateEmail(email: String?, otp: String?, source: String?): Result2<ValidateEmailResponse?>
    suspend fun logout(): Result2<Unit?>
    suspend fun signUp(
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        isPhoneVerified: Boolean,
        isEmailVerified: Boolean,
        isSmsEnabled: Boolean,
        isCallEnabled: Boolean
    ): Result2<AuthResponse?>
    suspend fun fetchPersonalInfo(): Result2<PersonalInfo?>
    suspend fun changePassword(currentPassword: String?, newPassword: String?): Result2<Unit?>
    /**
     * Both parts of the Pair, and the Pair itself, may be null.
     */
    suspend fun checkAccountStatus(email: String?, phone: String?, firstName: String?, lastName: String?): Result2<Pair<Boolean?, Boolean?>?>
    suspend fun updateEmail(email: String?, sourceVerificationMode: String?, isVerified: Boolean): Result2<Unit?>
    suspend fun loginWithSocialAccount(socialRequest: String?, email: String?, name: String?, isSignUp: Boolean): Result2<AuthResponse?>
    suspend fun login(email: String?, password: String?): Result2<AuthResponse?>
    suspend fun updateUserSetting(email: String?, setting: String?, isEnabled: Boolean): Result2<Unit?>
    suspend fun checkLoginEligibility(email: String?, password: String?): Result2<Pair<Boolean?, Boolean?>?>
    suspend fun checkPhoneRegistered(phone: String?): Result2<Boolean?>
    suspend fun validateEmailWithOtp(email: String?, otp: String?, source: String?): Result2<ValidateEmailResponse?>
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun isLoggedIn(): Boolean
    suspend fun validateEmailWithToken(
        email: String?,
        refreshToken: String?,
        source: String?,
        isSmsEnabled: Boolean,
        isCallEnabled: Boolean
    ): Result2<ValidateEmailResponse?>
    suspend fun verifyAccount(accessToken: String?, groupId: String?, email: String?, phone: String?): Result2<Pair<Boolean?, Boolean?>?>
    suspend fun requestOtpByChannel(channel: String?, isSms: Boolean, isCall: Boolean, isPush: Boolean): Result2<RequestedOtpResponse?>
    fun isOnboardingComplete(): Boolean
    suspend fun requestOtp(
        sourceVerificationMode: String?,
        reason: String?,
        isSms: Boolean,
        isCall: Boolean,
        isPush: Boolean
    ): Result2<RequestedOtpResponse?>
}
