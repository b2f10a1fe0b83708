/*
 * Adapts the Api interface to the ApiService contract, mostly by building each request inside a
 * lambda and handing it to call. call runs the lambda through safeApiCall, keeps only the data of
 * the CommonResponse envelope on success, and maps any thrown Exception to an ApiResult.Error.
 * Small inner wrapper classes capture arguments and fire one Api call each time they are invoked.
 * Sign-in methods chain onSuccess to write the returned session into PreferenceStore and refresh
 * the chat token, while logout clears those preferences and shuts the chat client down. List
 * screens get paging Flows from pager, and file uploads wrap each file in ProgressRequestBody so
 * upload progress reaches the caller's callback.
 */
package app.api

import androidx.core.content.edit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.chat.ConversationsManager
import app.history.ConfigCache
import app.history.ConfigEntry
import app.history.CymeVioShiftSource
import app.history.OptedTransactionsSource
import app.history.TransactionHistorySource
import app.network.error.mapException
import com.google.gson.Gson
import com.pelnora.melvovan.data.model.*
import kotlinx.coroutines.flow.Flow
import melvovan.api.Api
import melvovan.api.ApiCallHelper
import melvovan.api.ProgressRequestBody
import melvovan.api.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import storage.PreferenceStore
import java.io.File
import java.net.URLConnection

/**
 * The ApiService implementation over the Retrofit Api. Inner wrappers hold their arguments and
 * send no request until invoked; each invoke issues a fresh call through nurseApi.
 */
class ApiClient(
    val nurseApi: Api,
    private val preferences: PreferenceStore,
    private val conversationsManager: ConversationsManager,
) : ApiCallHelper(), ApiService {

    /** The same Api, under the name the request lambdas use. */
    val api: Api get() = nurseApi

    /**
     * Fetches reimbursements for page n with a fixed page size of 10 and filter s;
     * getReimbursements passes an empty string when its filter is null.
     */
    inner class PagedFetchFirst(private val n: Int, private val s: String) {
        suspend operator fun invoke() = nurseApi.getReimbursements(n, 10, s)
    }

    /**
     * Sends the image part for the key n; uploadPersonalInfo builds this wrapper only when it has
     * an image file.
     */
    inner class KeyedStringFetch(private val n: String, private val part: MultipartBody.Part) {
        suspend operator fun invoke() = nurseApi.uploadOnboardingProfile(n, part)
    }

    /**
     * Holds a benefit id and an opted plan id, in that order; getOptedBenefitDetails invokes it
     * once inside call.
     */
    inner class StringPairFetch(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getOptedBenefitDetails(n, other)
    }


    /**
     * Returns the one ConfigCache it was built with on every invoke; getEligibleBenefits instead
     * gives pager a lambda that builds a new ConfigCache per factory call.
     */
    class CacheProvider(private val cacheProp: ConfigCache) : () -> ConfigCache {
        override operator fun invoke() = cacheProp
    }

    /**
     * Returns the one OptedTransactionsSource it was built with on every invoke;
     * getOptedTransactions instead builds a new source per factory call.
     */
    class ConfigSectionProvider(private val cacheProp: OptedTransactionsSource) : () -> OptedTransactionsSource {

        override operator fun invoke() = cacheProp
    }

    /**
     * Check deposit month counts between two date strings; getMonthlyCounts turns null dates into
     * empty strings before building it.
     */
    inner class StringPairLoad(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getCheckDepositMonthCounts(n, other)
    }

    /**
     * Holds two strings and passes them to getDailyOpeningShifts in the same order.
     */
    inner class StringPairRemove(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getDailyOpeningShifts(n, other)
    }

    /**
     * The nullable flag goes first and the field map second; setNotificationFlag passes useDefault
     * as the flag and nickname and style_id as the fields.
     */
    inner class BoolMapSubmit(private val n: Boolean?,
            private val fields: Map<String?, Any?>) {
        suspend operator fun invoke() = nurseApi.reissueDebitCardForm(n, fields)
    }

    /**
     * Used by getPlanDetails with the benefit id first and the plan id second.
     */
    inner class StringPairSave(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getOptedBenefitPlan(n, other)
    }

    /**
     * Used by fetchAction; it differs from FlagStringSetSecond only in the Api method it calls.
     */
    inner class FlagStringSetFirst(private val n: String,
            private val f: Boolean) {
        // the flag is passed only when set, otherwise null
        suspend operator fun invoke() = nurseApi.getShiftAction(n, if(f) true else null)
    }

    /**
     * Used by getEnrolmentOptions with benefitId first and planId second.
     */
    inner class StringPairQuery(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getEnrolmentOptions(n, other)
    }


    /**
     * Returns the one ConfigEntry it was built with; getBenefitsHistory instead builds a fresh
     * ConfigEntry per factory call.
     */
    class ServiceProvider(private val cacheProp: ConfigEntry) : () -> ConfigEntry {
        override operator fun invoke() = cacheProp
    }


    /**
     * Sends the token map that loginWithToken builds; the parameter type also allows a null map.
     */
    inner class MapUpdate(private val n: Map<String, @JvmSuppressWildcards String>?) {
        suspend operator fun invoke() = nurseApi.loginWithBrabeLia(n)
    }

    /**
     * updateDependent copies the dependent's fields into a HashMap, because this wrapper's map
     * type takes nullable keys.
     */
    inner class StringMapSubmit(private val n: String,
            private val fields: Map<String?, Any?>) {
        suspend operator fun invoke() = nurseApi.updateDependent(n, fields)
    }

    /**
     * Used by getShiftDetails; the flag handling matches FlagStringSetFirst.
     */
    inner class FlagStringSetSecond(private val n: String,
            private val f: Boolean) {
        // the flag is passed only when set, otherwise null
        suspend operator fun invoke() = nurseApi.getShiftDetails(n, if(f) true else null)
    }  inner class PagedFetchSecond(private val n: Int, private val s: String) {
        /**
         * Holds a page number and a filter string and fetches shift requests for them with a page
         * size of 10.
         */
        suspend operator fun invoke() = nurseApi.getShiftRequests(n, 10, s)
    }

    // ---- helpers ----

    /** Runs one request; its payload on success, else the ApiError the failure maps to. */
    private suspend fun <T : Any> call(block: suspend () -> Response<CommonResponse<T>>): ApiResult<T> =
        try {
            // safeApiCall yields the CommonResponse envelope, and only its data field goes into
            // the Success.
            ApiResult.Success(safeApiCall(block).data)
        } catch (e: Exception) {
            // Every Exception becomes an error result through mapException. CancellationException
            // is an Exception subtype, so it is also caught here rather than rethrown.
            ApiResult.Error(mapException(e))
        }

    /**
     * Wraps a plain string as a text body for multipart form fields such as title, count, docType,
     * dispute answers and claim fields.
     */
    private fun String.text(): RequestBody = toRequestBody("multipart/form-Data".toMediaTypeOrNull())

    /**
     * The part's filename is the file's own name, and its content type is guessed from the file
     * extension; guessContentTypeFromName returns null for unknown extensions. progress defaults
     * to a no-op for uploads that don't report progress.
     */
    private fun File.part(name: String, progress: (Int) -> Unit = {}) = MultipartBody.Part.createFormData(
        name, this.name, ProgressRequestBody(this, progress, URLConnection.guessContentTypeFromName(this.name))
    )

    /** Stores the session a sign-in answer carries, as AuthRepositoryImpl does. */
    private fun saveSession(user: AuthResponse) {
        // Every value written here comes from the same AuthResponse, so the token, user id and
        // profile fields describe one session.
        preferences.setAuthToken(user.token)
        preferences.setUserId(user.profile.userId)
        preferences.setNurseType(user.profile.userType)
        preferences.setNurseName(user.profile.firstName)
        preferences.setNurseLastName(user.profile.lastName)
        preferences.setProfileComplete(user.isProfileComplete)
        preferences.setEmail(user.profile.email)
        // Runs last, after all preferences are written. It is reached on each successful
        // refreshToken, authenticate, refreshSession and loginWithToken.
        conversationsManager.refreshToken()
    }

    /**
     * Runs action only for a Success and returns the same result object, so it can be chained
     * after call; an Error passes through untouched.
     */
    private fun <T : Any> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> = also { if (it is ApiResult.Success) action(it.data) }

    /**
     * Pages hold 10 items, matching the limit of 10 that the direct paged calls send. factory runs
     * each time Paging needs a source, so the callers pass lambdas that construct a new one.
     */
    private fun <K : Any, V : Any> pager(factory: () -> androidx.paging.PagingSource<K, V>): Flow<PagingData<V>> =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = factory).flow

    /**
     * Null arguments are dropped and the rest are stringified. For example, distance 25, lat null,
     * sort "rate", page 2 and scope "all" give distance=25, sort=rate, page=2, limit=10 and
     * scope=all, with no lat key; a Double lat of 12.5 would go as "12.5".
     */
    private fun shiftQuery(
        distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?,
        endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int, scope: String,
    ): Map<String, String> = listOf(
        "distance" to distance, "lat" to lat, "lng" to lng, "lowest_rate" to lowestRate, "highest_rate" to highestRate,
        "start_date" to startDate, "end_date" to endDate, "job_title" to jobTitleId, "sort" to sort,
        "search" to search, "pay_type" to payType, "page" to page, "limit" to 10, "scope" to scope,
    ).filter { it.second != null }.associate { it.first to it.second.toString() }

    /** Shift search answers keep their "data" envelope, which the search screens read. */
    private suspend fun pagedShifts(query: Map<String, String>): ApiResult<CommonResponse<PaginationResponse<List<Shift>>>> =
        when (val r = call { nurseApi.searchShifts(query) }) {
            is ApiResult.Success -> ApiResult.Success(CommonResponse(r.data))
            is ApiResult.Error -> r
        }

    // ---- session and profile ----

    /** Ends the session on the server, then forgets it here and closes the chat client. */
    override suspend fun logout(): ApiResult<Unit> {
        // The server call runs first, and the local session below is cleared whatever its outcome.
        val result = call { nurseApi.logout() }
        // Cleared even when the server call failed, so the device is signed out either way; only
        // the returned value reports the failure.
        preferences.setAuthToken(null)
        preferences.setUserId(null)
        preferences.setProfileComplete(false)
        preferences.setAccountCreated(false)
        // The chat client shuts down only after the stored session is gone.
        conversationsManager.shutdown()
        // A server Error is passed back as is; otherwise the logout payload is discarded and Unit
        // is returned.
        return if (result is ApiResult.Error) result else ApiResult.Success(Unit)
    }

    /**
     * A refreshed token replaces the whole stored session through saveSession, not just the token.
     */
    override suspend fun refreshToken() = call { nurseApi.refreshToken() }.onSuccess { saveSession(it) }

    override suspend fun authenticate(phone: String, countryCode: String, otpCode: String, isSessionExpired: Boolean) =
        call {
            // is_session_expired is sent as a Boolean next to the string fields, so this map's
            // values are of mixed types.
            nurseApi.verifyLoginOtp(mapOf("mobile" to phone, "country_code" to countryCode, "otp" to otpCode, "is_session_expired" to isSessionExpired))
        }.onSuccess { saveSession(it) }

    /**
     * Switching profile returns a new session, which overwrites the stored token and user fields.
     */
    override suspend fun refreshSession(profileId: String) = call { nurseApi.switchProfile(profileId) }.onSuccess { saveSession(it) }

    /**
     * The token query reaches the server through MapUpdate as the map {"token": tokenQuery}.
     */
    override suspend fun loginWithToken(tokenQuery: String) =
        call { MapUpdate(mapOf("token" to tokenQuery))() }.onSuccess { saveSession(it) }

    override suspend fun uploadBatch(statuses: List<String>, type: String?) = call { nurseApi.getProfiles(statuses, type) }

    /**
     * The platform string ANDROID is fixed here.
     */
    override suspend fun getAppVersion() = call { nurseApi.getAppVersion("ANDROID") }

    override suspend fun getPersonalInfo() = call { nurseApi.getPersonalInfo() }

    /**
     * PersonalInfo is serialized with Gson into a JSON body, next to an optional part named image;
     * with no file the image part is null.
     */
    override suspend fun updatePersonalInfo(imageFile: File?, personalInfo: PersonalInfo) =
        call { nurseApi.updatePersonalInfo(imageFile?.part("image"), Gson().toJson(personalInfo).toRequestBody("application/json".toMediaTypeOrNull())) }

    /**
     * With no file, ObjectMapSendCoroutine is invoked with userId and an empty map; with a file,
     * KeyedStringFetch uploads it as a part named image.
     */
    override suspend fun uploadPersonalInfo(userId: String, imageFile: File?): ApiResult<PersonalInfo> =
        if (imageFile == null) call { ObjectMapSendCoroutine(this, userId, emptyMap())() }
        else call { KeyedStringFetch(userId, imageFile.part("image"))() }

    /** Saves one profile field (key → value) once its OTP checks out; newValue replaces it when given. */
    override suspend fun fetchRecords(key: String, mode: Int, otp: String?, newValue: String?) =
        call { MapStringCheckCoroutine(this, listOf("key" to key, "mode" to mode.toString(), "otp" to otp, "new_value" to newValue).filter { it.second != null }.associate { it.first to it.second!! })() }

    /**
     * Unlike fetchRecords, this map keeps its null values, so otp, id and requested_otp stay in
     * the body even when null.
     */
    override suspend fun searchShifts(mode: Int, otp: String?, id: String?, requestedOtp: String?, isNew: Boolean) =
        call { nurseApi.requestProfileOtp(mapOf("mode" to mode, "otp" to otp, "id" to id, "requested_otp" to requestedOtp, "is_new" to isNew)) }

    /**
     * The address is embedded as a JSON string under the key address, not sent as an object.
     */
    override suspend fun updateAddressFor(userId: String, address: CompleteAddress) =
        call { MapQueryLambda(this, userId, mapOf("address" to Gson().toJson(address)))() }

    /**
     * Here the address object itself is the request body, unlike in updateAddressFor.
     */
    override suspend fun saveAddress(address: CompleteAddress) = call { nurseApi.saveAddress(address) }

    override suspend fun syncData() = call { nurseApi.syncProfile() }

    override suspend fun getFinancialYears() = call { nurseApi.getFinancialYears() }

    override suspend fun updateSettings(currentPassword: String, newPassword: String) =
        call { nurseApi.changeAccountPassword(mapOf("current_password" to currentPassword, "new_password" to newPassword)) }

    /**
     * Both settings are Int values, sent under the keys location_enables and notifications_enables
     * exactly as spelled.
     */
    override suspend fun updateNotificationSettings(locationEnabled: Int, notificationsEnabled: Int) =
        call { nurseApi.updateNotificationSettings(mapOf("location_enables" to locationEnabled, "notifications_enables" to notificationsEnabled)) }

    override suspend fun deleteNotification(deviceId: String) = call { nurseApi.deleteDevice(deviceId) }
    /**
     * When preferences hold no user id, listOfNotNull yields an empty list and the token goes with
     * no ids.
     */
    override suspend fun registerDeviceToken(token: String) = call { nurseApi.submitTokens(listOfNotNull(preferences.userId), token) }

    override suspend fun getUnreadCount() = call { nurseApi.getUnreadCount() }

    override suspend fun getPendingCount() = call { nurseApi.getPendingCount() }

    override suspend fun getCountries() = call { nurseApi.getCountries() }

    override suspend fun getStates(countryId: String) = call { nurseApi.getStates(countryId) }

    /**
     * Passes the timezone string to getServerTime and returns its payload.
     */
    override suspend fun getDocumentUrl(timezone: String) = call { nurseApi.getServerTime(timezone) }

    // ---- shifts ----

    override suspend fun getPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int) =
        pagedShifts(shiftQuery(distance, lat, lng, lowestRate, highestRate, startDate, endDate, jobTitleId, sort, search, payType, page, "all"))

    /**
     * The three shift searches differ only in the scope value passed to shiftQuery: all, filtered
     * or search.
     */
    override suspend fun getFilteredShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int) =
        pagedShifts(shiftQuery(distance, lat, lng, lowestRate, highestRate, startDate, endDate, jobTitleId, sort, search, payType, page, "filtered"))

    /**
     * Uses scope search; page and the fixed limit of 10 go into the same query map.
     */
    override suspend fun searchPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int) =
        pagedShifts(shiftQuery(distance, lat, lng, lowestRate, highestRate, startDate, endDate, jobTitleId, sort, search, payType, page, "search"))

    /**
     * lat and lng may be null, while both dates are required strings.
     */
    override suspend fun getNearbyShifts(lat: Double?, lng: Double?, startDate: String, endDate: String) =
        call { nurseApi.getNearbyShifts(lat, lng, startDate, endDate) }

    /**
     * isClinikal reaches the server only when true, through FlagStringSetSecond.
     */
    override suspend fun getShiftDetails(shiftId: String, isClinikal: Boolean) = call { FlagStringSetSecond(shiftId, isClinikal)() }

    /**
     * Same flag handling as getShiftDetails, through FlagStringSetFirst.
     */
    override suspend fun fetchAction(shiftId: String, isClinikal: Boolean) = call { FlagStringSetFirst(shiftId, isClinikal)() }

    /**
     * Sends the action with the caller's coordinates and time zone offset; message and timezone
     * may be null and stay in the map.
     */
    override suspend fun submitPostAction(id: String, action: String, fromUser: Boolean, message: String?, lat: Double, lng: Double, timeZoneOffset: String?, isClinikal: Boolean) =
        call {
            nurseApi.postShiftAction(id, mapOf("action" to action, "from_user" to fromUser, "message" to message, "lat" to lat, "lng" to lng, "timezone" to timeZoneOffset, "is_clinikal" to isClinikal))
        }

    /**
     * Page size is fixed at 10; options and past are forwarded as given.
     */
    override suspend fun getShiftRequests(options: String?, page: Int, past: Boolean) =
        call { nurseApi.getShiftRequests(page, 10, options, past) }

    /**
     * query is appended after ? as given. For example, a=1&b=2 gives
     * nurse/belte-ra/departments?a=1&b=2.
     */
    override suspend fun getDepartmentsOfUnassignedShifts(query: String) =
        call { nurseApi.getDepartmentsOfUnassignedShifts("nurse/belte-ra/departments?$query") }

    override suspend fun getBelteRaShift(date: String) = call { nurseApi.getBelteRaShift(date) }

    /**
     * departmentId may be null and is forwarded as is.
     */
    override suspend fun getBelteRaUnassignedShifts(date: String, departmentId: String?) =
        call { nurseApi.getBelteRaUnassignedShifts(date, departmentId) }

    /**
     * The parameter names don't match the keys: shiftPositionId goes as opening_daily_layer_id,
     * shiftDate as master_schedule_id and token as opening_daily_id.
     */
    override suspend fun getBelteRaShiftApplicant(date: String, shiftPositionId: String, shiftDate: String, token: String) =
        call { nurseApi.applyBelteRaShift(mapOf("date" to date, "opening_daily_layer_id" to shiftPositionId, "master_schedule_id" to shiftDate, "opening_daily_id" to token)) }

    /**
     * Month and year are sent as strings, month first; for example 3 and 2024 become "3" and
     * "2024".
     */
    override suspend fun getScheduleCalendarMonth(month: Int, year: Int) =
        call { StringPairFetchCoroutine(this, month.toString(), year.toString())() }

    override suspend fun getMyScheduleShifts(ids: List<String>) = call { nurseApi.getMyScheduleShifts(ids) }

    /**
     * Both detail calls share one Api method and differ only in the string agency or facility.
     */
    override suspend fun getAgencyDetails() = call { nurseApi.getFacilityDetails("agency") }

    override suspend fun getFacilityDetails() = call { nurseApi.getFacilityDetails("facility") }

    override suspend fun getJobRequests() = call { nurseApi.getJobRequests() }

    /**
     * approved true sends status APPROVED; false sends REJECTED.
     */
    override suspend fun respondToJobRequest(jobRequestId: String, approved: Boolean) =
        call { MapStringSubmitCoroutine(this, jobRequestId, mapOf("status" to if (approved) "APPROVED" else "REJECTED"))() }

    // ---- missed punches ----

    override fun getCymeVioShifts(source: CymeVioShiftSource, type: String, subType: String?): Flow<PagingData<CymeVioShift>> {
        // The shared source gets type and subType before the Flow is built.
        source.type = type
        source.subType = subType
        // The factory handed to pager is a ConstantServiceLambda built around this configured
        // source.
        return pager(ConstantServiceLambda(source))
    }

    override suspend fun getCymeVioShift(punchId: String) = call { nurseApi.getCymeVioShift(punchId) }

    override suspend fun getCymeVioHistory(punchId: String) = call { nurseApi.getCymeVioHistory(punchId) }

    override suspend fun getOptions(date: String) = call { nurseApi.getCymeVioOptions(date) }

    override suspend fun loadData() = call { nurseApi.getSupervisors() }

    /**
     * Sends status WITHDRAWN for the request id.
     */
    override suspend fun validateCode(requestId: String) =
        call { MapStringUpdateCoroutine(this, requestId, mapOf("status" to "WITHDRAWN"))() }

    /**
     * A null requestId becomes an empty string before the CONFIRMED status is sent.
     */
    override suspend fun confirmCode(requestId: String?) =
        call { MapStringUpdateCoroutine(this, requestId.orEmpty(), mapOf("status" to "CONFIRMED"))() }

    /**
     * clockIn and clockOut may be null and remain in the map.
     */
    override suspend fun submitRequestForm(date: String, supervisorId: String, reasonId: String, clockIn: String?, clockOut: String?) =
        call { nurseApi.submitCymeVio(mapOf("date" to date, "supervisor_id" to supervisorId, "reason_id" to reasonId, "clock_in" to clockIn, "clock_out" to clockOut)) }

    /**
     * Only the outcome matters here: a success payload is replaced by true, and an error result is
     * returned unchanged.
     */
    override suspend fun updateProfile(supervisorId: String, time: String, remarks: String?, clockIn: String?, clockOut: String?, isSelected: Boolean): ApiResult<Boolean> =
        when (val r = call {
            nurseApi.submitCymeVio(mapOf("supervisor_id" to supervisorId, "time" to time, "remarks" to remarks, "clock_in" to clockIn, "clock_out" to clockOut, "is_selected" to isSelected))
        }) {
            is ApiResult.Success -> ApiResult.Success(true)
            is ApiResult.Error -> r
        }

    /**
     * The caller's fields go out unchanged for the request id, so the caller chooses the keys.
     */
    override suspend fun updateCymeVio(requestId: String, fields: Map<String, String>) =
        call { MapStringUpdateCoroutine(this, requestId, fields)() }

    // ---- time off ----

    override suspend fun getPtoBalance() = call { nurseApi.getPtoBalance() }

    override suspend fun getPtoHistory(year: String) = call { nurseApi.getPtoHistory(year) }

    override suspend fun getPtoDetails(requestId: String) = call { nurseApi.getPtoDetails(requestId) }

    /**
     * Only startDate is required; null half-day, end date and message values stay in the map.
     */
    override suspend fun submitApplication(startDate: String, startHalf: String?, endDate: String?, endHalf: String?, message: String?) =
        call { nurseApi.submitPto(mapOf("start_date" to startDate, "start_half" to startHalf, "end_date" to endDate, "end_half" to endHalf, "message" to message)) }

    override suspend fun cancelPto(requestId: String) = call { nurseApi.cancelPto(requestId) }

    // ---- notifications, video, chat ----

    override suspend fun getNotifications(page: Int) = call { nurseApi.getNotifications(page, 10) }

    override suspend fun getUnreadNotificationCount() = call { nurseApi.getNotificationCount() }

    /**
     * The given ids are all marked with the same is_read value in one request.
     */
    override suspend fun submitSelection(ids: List<String>, isRead: Boolean, background: Boolean) =
        call { nurseApi.updateNotifications(mapOf("ids" to ids, "is_read" to isRead)) }

    /**
     * Both flags are sent for the one consent id.
     */
    override suspend fun setConsent(id: String, isAccept: Boolean, isRead: Boolean) =
        call { nurseApi.setConsent(id, mapOf("is_accept" to isAccept, "is_read" to isRead)) }

    override suspend fun getVideoToken(videoId: String) = call { nurseApi.getVideoToken(videoId) }

    /**
     * roomName and then action are passed to StringPairSendCoroutine.
     */
    override suspend fun postMessage(roomName: String, action: String) = call { StringPairSendCoroutine(this, roomName, action)() }

    // ---- credentials ----

    override suspend fun getCredentials(name: String?, location: String?, types: List<String>?) =
        call { nurseApi.getCredentials(name, location, types) }

    override suspend fun getDocumentBase64(docId: String) = call { nurseApi.getCredentialDocument(docId) }

    /** A file goes up with its title and count; a contact list alone goes up as JSON data. */
    override suspend fun uploadMedia(file: File?, docId: String, title: String?, progress: (Int) -> Unit, list: List<ContactInfo>?, count: String?) =
        if (file == null && list != null) call { RequestBodyLambda(this, docId, Gson().toJson(list).toRequestBody("application/json".toMediaTypeOrNull()))() }
        else call { nurseApi.updateCredentialDocument(docId, file?.part("file", progress), title?.text(), count?.text(), null) }

    /**
     * The expiry date is the only field sent as the change for id.
     */
    override suspend fun applyChanges(id: String, expiryDate: String) =
        call { MapStringCallCoroutine(this, id, mapOf("expiry_date" to expiryDate))() }

    override suspend fun deleteRecord(docId: String) = call { nurseApi.deleteCredentialDocument(docId) }

    /**
     * The file goes up as part file with progressCallback, alongside flow and scrDocType.
     */
    override suspend fun uploadAttachment(credentialId: String, flow: String, scrDocType: String, file: File, docsDocType: String, progressCallback: (Int) -> Unit) =
        call { uploadCredentialFormCall(credentialId, file.part("file", progressCallback), flow, scrDocType)() }

    /**
     * All six forms go into one map keyed by form name; null forms remain as null entries rather
     * than being dropped.
     */
    override suspend fun submitCredential(attestationComplianceForm: AttestationComplianceForm?, hepBComplianceForm: HepBComplianceForm?, privacyPolicyForm: PrivacyPolicyForm?, hipaaComplianceForm: HipaaComplianceForm?, careProviderForm: CareProviderForm?, preScreeningNoticeForm: PreScreeningNoticeForm?) =
        call {
            nurseApi.submitComplianceForms(mapOf(
                "attestation_compliance_form" to attestationComplianceForm, "hep_b_compliance_form" to hepBComplianceForm,
                "privacy_policy_form" to privacyPolicyForm, "hipaa_compliance_form" to hipaaComplianceForm,
                "care_provider_form" to careProviderForm, "pre_screening_notice_form" to preScreeningNoticeForm,
            ))
        }

    /**
     * body may be null and is forwarded as is.
     */
    override suspend fun submitForm(credentialId: String, body: RequestBody?) = call { nurseApi.submitCredentialForm(credentialId, body) }

    // ---- dependents and benefits ----

    override suspend fun getDependents() = call { nurseApi.getDependents() }

    /**
     * The cast is unchecked because Gson returns a raw Map. The JSON round trip keys the map by
     * the Dependent's JSON field names, and Gson reads numbers back as Double, so an age of 5
     * becomes 5.0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Dependent.fields(): Map<String, Any?> =
        Gson().fromJson(Gson().toJson(this), Map::class.java) as Map<String, Any?>

    /**
     * A new dependent is sent as its field map, together with the string benefits.
     */
    override suspend fun addDependent(dependent: Dependent) = call { MapRequestLambda(this, "benefits", dependent.fields())() }

    override suspend fun updateDependent(dependentId: String, dependent: Dependent) =
        call { StringMapSubmit(dependentId, HashMap<String?, Any?>(dependent.fields()))() }

    override suspend fun deleteDependent(dependentId: String) = call { nurseApi.deleteDependent(dependentId) }

    override suspend fun getBenefitStats() = call { nurseApi.getBenefitStats() }

    /**
     * The pager builds its own ConfigCache from nurseApi on each factory call instead of reusing
     * source.
     */
    override fun getEligibleBenefits(source: ConfigCache): Flow<PagingData<EligibleBenefits>> = pager { ConfigCache(nurseApi) }

    /**
     * The pager builds its own ConfigEntry from nurseApi on each factory call instead of reusing
     * source.
     */
    override fun getBenefitsHistory(source: ConfigEntry): Flow<PagingData<BenefitsHistory>> = pager { ConfigEntry(nurseApi) }

    override suspend fun getOptedBenefits() = call { nurseApi.getOptedBenefits() }

    override suspend fun getEligiblePlans(benefitId: String) = call { nurseApi.getEligiblePlans(benefitId) }

    /**
     * benefitId and planId are passed in that order.
     */
    override suspend fun getEnrolmentOptions(benefitId: String, planId: String) = call { StringPairQuery(benefitId, planId)() }

    override suspend fun getPlanDetails(benefitId: String, planId: String) = call { StringPairSave(benefitId, planId)() }

    override suspend fun getOptedBenefitDetails(benefitId: String, optedPlanId: String) = call { StringPairFetch(benefitId, optedPlanId)() }

    /**
     * benefitId and planOptedId are passed to StringPairVerifyCoroutine in that order.
     */
    override suspend fun getHistoryBenefitDetails(benefitId: String, planOptedId: String) =
        call { StringPairVerifyCoroutine(this, benefitId, planOptedId)() }

    override fun getOptedTransactions(source: OptedTransactionsSource, benefitId: String, planId: String, optedPlanId: String): Flow<PagingData<OptedTransactions>> {
        // The caller's source is given the same ids that the pager's sources receive below.
        source.benefitId = benefitId
        source.planOptedId = optedPlanId
        // Each factory call builds a new OptedTransactionsSource and sets both ids before Paging
        // loads from it.
        return pager { OptedTransactionsSource(nurseApi).also { it.benefitId = benefitId; it.planOptedId = optedPlanId } }
    }

    /**
     * benefitId addresses the request, while the dependent and plan ids go in the body.
     */
    override suspend fun selectEnrollmentOption(dependentId: String, planId: String, benefitId: String) =
        call { MapStringProcessCoroutine(this, benefitId, mapOf("dependent_id" to dependentId, "plan_id" to planId))() }

    /**
     * planId addresses the request, while the dependent id and the list of opted ids go in the
     * body.
     */
    override suspend fun submitMultiple(dependentId: String, planId: String, planOptedIds: List<String>) =
        call { nurseApi.submitEnrolments(planId, mapOf("dependent_id" to dependentId, "plan_opted_ids" to planOptedIds)) }

    /**
     * Each dependent id becomes its own dependent_ids form part, so two ids give two parts with
     * the same name. The reason_document part is null when no file is given.
     */
    override suspend fun uploadReceipt(benefitId: String, planOptedId: String, enrolmentId: String, reason: String, file: File?, dependentIds: List<String>) =
        call {
            EnrolmentOptionUpdateLambda(this, benefitId, planOptedId, enrolmentId, reason, file?.part("reason_document"),
                dependentIds.map { MultipartBody.Part.createFormData("dependent_ids", it) })()
        }

    /**
     * docType is sent as a text field, and file becomes part file or null.
     */
    override suspend fun uploadSignature(benefitId: String, planId: String, docType: String, file: File?) =
        call { nurseApi.uploadBenefitDocument(benefitId, planId, docType.text(), file?.part("file")) }

    // ---- banking ----

    override suspend fun getAccountStatus() = call { nurseApi.getAccountStatus() }

    override suspend fun getBankHome() = call { nurseApi.getBankHome() }

    override suspend fun acceptTerms(pin: String) = call { nurseApi.acceptTerms(mapOf("pin" to pin)) }

    override suspend fun getAddress() = call { nurseApi.getBankAddress() }

    override suspend fun updateAddress(address: CompleteAddress) = call { nurseApi.updateBankAddress(address) }

    override suspend fun checkIn() = call { nurseApi.confirmBankAddress() }

    /**
     * The cursor and both date bounds are nullable and forwarded as given.
     */
    override suspend fun getBankTransactions(cursorId: String?, startingDate: String?, endingDate: String?) =
        call { nurseApi.getBankTransactions(cursorId, startingDate, endingDate) }

    override suspend fun getBankTransactionDetails(transactionId: String) = call { nurseApi.getBankTransactionDetails(transactionId) }

    override suspend fun getControlCenter() = call { nurseApi.getControlCenter() }

    override suspend fun updateAllowTransaction(allow: Boolean) = call { nurseApi.updateControlCenter(mapOf("allow_transaction" to allow)) }

    override suspend fun checkEligibility(ssn: String) = call { nurseApi.verifySsn(mapOf("ssn" to ssn)) }

    override suspend fun approveRequest(pin: String) = call { nurseApi.verifyPin(mapOf("pin" to pin)) }

    /**
     * The new and old pins go together in one map.
     */
    override suspend fun changePassword(newPin: String, oldPin: String) =
        call { nurseApi.changePin(mapOf("new_pin" to newPin, "old_pin" to oldPin)) }

    override suspend fun getDebitCard() = call { nurseApi.getDebitCard() }

    override suspend fun updateCardStatus(status: String) = call { nurseApi.updateDebitCard(mapOf("status" to status)) }

    /**
     * The flag is inverted: enabled true sends is_locked false.
     */
    override suspend fun setStatus(enabled: Boolean) = call { nurseApi.updateDebitCard(mapOf("is_locked" to !enabled)) }

    /**
     * The limit string is sent under withdrawal_limit.
     */
    override suspend fun updateLimit(limit: String) = call { nurseApi.updateDebitCard(mapOf("withdrawal_limit" to limit)) }

    /**
     * The limit string is sent under spend_limit.
     */
    override suspend fun updateTransactionLimit(limit: String) = call { nurseApi.updateDebitCard(mapOf("spend_limit" to limit)) }

    /**
     * controls are sent unchanged, so the caller chooses the keys and values.
     */
    override suspend fun updateCardControls(controls: Map<String, Any>) = call { nurseApi.updateDebitCard(controls) }

    /**
     * useDefault becomes the flag argument of BoolMapSubmit.
     */
    override suspend fun setNotificationFlag(nickname: String, styleId: String, useDefault: Boolean) =
        call { BoolMapSubmit(useDefault, mapOf("nickname" to nickname, "style_id" to styleId))() }

    override suspend fun cancelEnrollment(pin: String) = call { nurseApi.resetPin(mapOf("pin" to pin)) }

    /**
     * The pin arrives already encrypted and is sent under the key pin.
     */
    override suspend fun cancelLeave(encryptedPin: String) = call { nurseApi.setDebitCardPin(mapOf("pin" to encryptedPin)) }

    override suspend fun getKycDocuments() = call { nurseApi.getKycDocuments() }

    /** Uploads the front and then the back; the answer of the last upload made is returned. */
    override suspend fun uploadFiles(documentNumber: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): ApiResult<KycGovtDocumentResponse> {
        // Starts from the current document list, so with no document number and no files, that
        // fetch is the result.
        var result: ApiResult<KycGovtDocumentResponse> = call { nurseApi.getKycDocuments() }
        // The typed document number alone (the SSN) goes as a form field of the same upload.
        if (documentNumber != null && frontFile == null && backFile == null) result = call { nurseApi.submitBankKyc(MultipartBody.Part.createFormData("document_number", documentNumber), null) }
        // The front upload runs first, and an error stops the method before any back upload.
        if (frontFile != null) {
            // The part is named front_file, and its filename falls back to the file's own name;
            // documentNumber travels with it.
            result = call { FormDataUploadLambda(this, MultipartBody.Part.createFormData("front_file", frontFileName ?: frontFile.name, ProgressRequestBody(frontFile, progress, URLConnection.guessContentTypeFromName(frontFile.name))), documentNumber)() }
            if (result is ApiResult.Error) return result
        }
        // The back upload runs even when no front file was given, and its result is returned
        // whether it succeeds or fails.
        if (backFile != null) {
            result = call { FormDataUploadLambda(this, MultipartBody.Part.createFormData("back_file", backFileName ?: backFile.name, ProgressRequestBody(backFile, progress, URLConnection.guessContentTypeFromName(backFile.name))), documentNumber)() }
        }
        // For example, with front and back both given and both uploads succeeding, the back
        // upload's answer is returned.
        return result
    }

    override suspend fun requestDeletion(docType: String) = call { nurseApi.deleteKycDocument(docType) }

    override suspend fun checkStatus() = call { nurseApi.submitKyc() }

    override suspend fun getPreview(isPermanent: Boolean) = call { nurseApi.getKycPreview(isPermanent) }

    override suspend fun getAchTransactionDetails(transactionId: String) = call { nurseApi.getAchTransactionDetails(transactionId) }

    override suspend fun markAsRead(transactionId: String) = call { nurseApi.markAchRead(transactionId) }

    /**
     * Null dates become empty strings before StringPairCallCoroutine is invoked.
     */
    override suspend fun getMonthCounts(startDate: String?, endDate: String?) = call { StringPairCallCoroutine(this, startDate.orEmpty(), endDate.orEmpty())() }

    /**
     * page is 1-based and becomes an item offset: page 1 gives 0 and page 3 gives 20.
     */
    override suspend fun getTransactions(startDate: String?, page: Int, endDate: String?, status: String?) =
        call { PagedQueryLambda(this, (page - 1) * 10, startDate, endDate, status)() }

    /**
     * The payload carries its own data list, and only that inner list is returned; page and search
     * are both passed as null.
     */
    override suspend fun getRecipients(): ApiResult<List<Recipient>> =
        when (val r = call { nurseApi.getRecipients(null, null) }) {
            is ApiResult.Success -> ApiResult.Success(r.data.data)
            is ApiResult.Error -> r
        }

    override suspend fun getPaginatedRecipients(page: Int, search: String?) = call { nurseApi.getRecipients(page, search) }

    /**
     * Holder name, account number and routing number go together in one map.
     */
    override suspend fun addRecipient(accountHolder: String, accountNumber: String, routingNumber: String) =
        call { nurseApi.addRecipient(mapOf("account_holder" to accountHolder, "account_number" to accountNumber, "routing_number" to routingNumber)) }

    /** The manage-recipients screen's delete (ReimbursementViewModel.deleteRecipient) comes here under this name. */
    override suspend fun acknowledge(recipientsId: String) = call { nurseApi.deleteRecipient(recipientsId) }

    /**
     * purpose may be null, and notes is sent as a Boolean.
     */
    override suspend fun createPayment(recipientsId: String, description: String, purpose: String?, amount: String, notes: Boolean) =
        call { nurseApi.createPayment(mapOf("recipient_id" to recipientsId, "description" to description, "purpose" to purpose, "amount" to amount, "notes" to notes)) }

    /**
     * Null dates become empty strings before StringPairLoad sends them.
     */
    override suspend fun getMonthlyCounts(startDate: String?, endDate: String?) = call { StringPairLoad(startDate.orEmpty(), endDate.orEmpty())() }

    /**
     * Uses the same offset arithmetic as getTransactions: page 2 gives offset 10.
     */
    override suspend fun queryRecords(startDate: String?, page: Int, endDate: String?, status: String?) =
        call { PagedListLambda(this, (page - 1) * 10, startDate, endDate, status)() }

    /** Uploads the front, else the back; image is the id of the check already started, if any. */
    override suspend fun uploadDocuments(image: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): ApiResult<CheckImage> {
        // At least one file is required. The front file takes precedence, and when it is absent a
        // null backFile throws NullPointerException here, outside call, so it does not become an
        // ApiResult.
        val (name, file, fileName) = if (frontFile != null) Triple("check_front", frontFile, frontFileName) else Triple("check_back", backFile!!, backFileName)
        // The filename falls back to the file's own name, and the content type is guessed from
        // that name.
        val part = MultipartBody.Part.createFormData(name, fileName ?: file.name, ProgressRequestBody(file, progress, URLConnection.guessContentTypeFromName(file.name)))
        // image may be null when no check has been started yet.
        return call { FileUploadLambda(this, image, part)() }
    }

    override suspend fun reportIssue(checkImageId: String, docType: String) = call { CheckSideCoroutine(this, checkImageId, docType)() }

    /**
     * check_no and amount are sent for the check image id.
     */
    override suspend fun saveDraft(checkImageId: String, checkNo: String, amount: String) =
        call { nurseApi.submitCheckDeposit(checkImageId, mapOf("check_no" to checkNo, "amount" to amount)) }

    override suspend fun getCheckDetails(checkDepositId: String) = call { nurseApi.getCheckDetails(checkDepositId) }

    /**
     * Sends the cancel action for the deposit id.
     */
    override suspend fun sendOtp(checkDepositId: String) = call { nurseApi.checkDepositAction(checkDepositId, "cancel") }

    /**
     * Sends the resubmit action for the deposit id.
     */
    override suspend fun updateStatus(checkDepositId: String) = call { nurseApi.checkDepositAction(checkDepositId, "resubmit") }

    override suspend fun getDisputeReasons() = call { nurseApi.getDisputeReasons() }

    /**
     * Each file becomes a part named files. dispute_reason_id is merged into answers and replaces
     * any key of that name already there; then null answers are dropped and the rest become text
     * parts. For example, {q1: yes, q2: null} with reason 7 sends q1 and dispute_reason_id.
     */
    override suspend fun raiseDispute(transactionId: String, reasonId: String, answers: Map<String, String?>, files: List<File>) = call {
        nurseApi.raiseDispute(transactionId, files.map { it.part("files") }, (answers + ("dispute_reason_id" to reasonId)).filterValues { it != null }.mapValues { it.value!!.text() })
    }

    // ---- pay ----

    override suspend fun getIncomeStats() = call { nurseApi.getIncomeStats() }

    /**
     * Page size is fixed at 10.
     */
    override suspend fun getTransactions(page: Int) = call { nurseApi.getTransactions(page, 10) }

    override suspend fun getDorroVoStats() = call { nurseApi.getDorroVoStats() }

    override suspend fun getCreditRequests(page: Int) = call { nurseApi.getCreditRequests(page, 10) }

    /** Requests an instant payout of amount; id is the note a credit request carries (null from instant pay). The text shown is the server's message. */
    override suspend fun fetchToken(amount: String, id: String?): ApiResult<String> =
        when (val r = call { nurseApi.requestCredit(mapOf("amount" to amount, "note" to id)) }) {
            is ApiResult.Success -> ApiResult.Success(r.data.message)
            is ApiResult.Error -> r
        }

    override fun getTransactionHistory(source: TransactionHistorySource, date: String): Flow<PagingData<TransactionHistory>> {
        // The caller's source gets the date as well as the pager's own sources.
        source.selectedDate = date
        // Each factory call builds a new TransactionHistorySource set to date.
        return pager { TransactionHistorySource(nurseApi).also { it.selectedDate = date } }
    }

    override suspend fun getPaymentDetails(paymentId: String) = call { nurseApi.getPaymentDetails(paymentId) }

    // ---- reimbursements ----

    override suspend fun getReimbursements(page: Int, filter: String?) = call { PagedFetchFirst(page, filter.orEmpty())() }

    override suspend fun getReimbursementDetails(id: String) = call { nurseApi.getReimbursementDetails(id) }

    /**
     * Each file becomes a part named files. Null facilityId and note are dropped, and the
     * remaining fields become text parts keyed by their server names.
     */
    override suspend fun submitClaim(files: List<File>, title: String, expenseCategory: String, expenseDate: String, amount: String, facilityId: String?, note: String?) =
        call {
            nurseApi.submitReimbursement(
                files.map { it.part("files") },
                listOf("title" to title, "expense_category" to expenseCategory, "expense_date" to expenseDate, "amount" to amount, "facility_id" to facilityId, "note" to note)
                    .filter { it.second != null }.associate { it.first to it.second!!.text() },
            )
        }

    override suspend fun deleteDocument(id: String) = call { nurseApi.deleteReimbursement(id) }

    /**
     * A null filter is sent as an empty string.
     */
    override suspend fun getMonthCounts(filter: String?) = call { nurseApi.getReimbursementMonthCounts(filter.orEmpty()) }

    override suspend fun getExpenseCategories() = call { nurseApi.getExpenseCategories() }

    override suspend fun getFacilities() = call { nurseApi.getFacilities() }
}
