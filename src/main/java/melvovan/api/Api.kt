/*
 * Declares the nurse backend as a Retrofit interface, with one suspend function per endpoint,
 * grouped by area from sign-in through profile, shifts, missed punches, time off, notifications,
 * calls and chat, credentials, benefits, banking, pay and reimbursements. Retrofit builds each
 * request from the annotations: path values fill the {placeholders}, query values become URL
 * parameters, and bodies or parts are encoded by the converter and OkHttp. Every function returns
 * retrofit2.Response, so an HTTP error status comes back as a value with isSuccessful false rather
 * than as an exception, and callers must check it before reading body(). The interface keeps no
 * state of its own. @JvmSuppressWildcards stops Kotlin from writing the generic parameters as
 * wildcard types, which Retrofit cannot map to parameter converters.
 */
package melvovan.api

import com.pelnora.melvovan.data.model.*
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.*

/**
 * The nurse backend, relative to secrets.baseUrl. Every answer wraps its payload under "data"
 * (CommonResponse); lists that page wrap it again in PaginationResponse (page/limit) or
 * NewPaginatedResponse (cursor). The bearer token is added by AuthInterceptor.
 */
@JvmSuppressWildcards
interface Api {

    // ---- auth (AuthRepositoryImpl) ----
    @POST("nurse/auth/login/check")
    suspend fun checkLoginEligibility(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    // The body maps here are untyped, so their key names are checked only by the server; a
    // misspelt key compiles and is sent as is.
    @POST("nurse/auth/signin")
    suspend fun signIn(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    @POST("nurse/auth/login")
    suspend fun loginRequest(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    // The onboarding and forgot-password OTP calls answer with RequestedOtpResponse, while the
    // email-update and mobile OTP calls below answer with OtpResponse, so their results are read
    // differently.
    @POST("nurse/auth/otp")
    suspend fun requestOnboardingOtp(@Body body: Map<String, Any?>): Response<CommonResponse<RequestedOtpResponse>>

    @POST("nurse/auth/verify-account")
    suspend fun verifyAccount(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    @POST("nurse/auth/account-status")
    suspend fun checkAccountStatus(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    @POST("nurse/auth/signup")
    suspend fun signUp(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    // Email validation is two calls: this one sends the code, and verify-otp below checks it; both
    // return ValidateEmailResponse.
    @POST("nurse/auth/email/validate")
    suspend fun validateEmailOtpRequest(@Body body: Map<String, Any?>): Response<CommonResponse<ValidateEmailResponse>>

    @POST("nurse/auth/email/verify-otp")
    suspend fun validateEmailWithOtpRequest(@Body body: Map<String, Any?>): Response<CommonResponse<ValidateEmailResponse>>

    @POST("nurse/auth/email/exists")
    suspend fun checkEmailExists(@Body body: Map<String, Any?>): Response<CommonResponse<EmailExistResponse>>

    @POST("nurse/auth/email/update-otp")
    suspend fun requestUpdateEmailOtp(@Body body: Map<String, Any?>): Response<CommonResponse<OtpResponse>>

    @POST("nurse/auth/mobile/otp")
    suspend fun requestMobileOtp(@Body body: Map<String, Any?>): Response<CommonResponse<OtpResponse>>

    @POST("nurse/auth/password/forgot")
    suspend fun requestPasswordReset(@Body body: Map<String, Any?>): Response<CommonResponse<ResetPassResponse>>

    @POST("nurse/auth/password/otp")
    suspend fun requestForgotPasswordOtp(@Body body: Map<String, Any?>): Response<CommonResponse<RequestedOtpResponse>>

    @POST("nurse/auth/password/reset")
    suspend fun resetPassword(@Body body: Map<String, Any?>): Response<CommonResponse<ValidateEmailResponse>>

    // Posts to password/reset-all but returns an AuthResponse, so a caller reads a session from it
    // like the sign-in calls.
    @POST("nurse/auth/password/reset-all")
    suspend fun startOnboarding(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    @POST("nurse/auth/otp/verify")
    suspend fun verifyLoginOtp(@Body body: Map<String, Any?>): Response<CommonResponse<AuthResponse>>

    // Takes no body or parameters, so the server can tell whose session to refresh only from the
    // request's headers.
    @POST("nurse/auth/refresh-token")
    suspend fun refreshToken(): Response<CommonResponse<AuthResponse>>

    @POST("nurse/auth/logout")
    suspend fun logout(): Response<CommonResponse<Message>>

    // The body type allows null, but Retrofit refuses a null @Body when the call is made, so
    // callers have to pass a map.
    @POST("nurse/auth/brabelia")
    suspend fun loginWithBrabeLia(@Body body: Map<String, String>?): Response<CommonResponse<AuthResponse>>

    @PUT("nurse/auth/password")
    suspend fun changeAccountPassword(@Body body: Map<String, Any?>): Response<CommonResponse<Message>>

    // The platform string is sent as the platform query parameter.
    @GET("nurse/app-version")
    suspend fun getAppVersion(@Query("platform") platform: String): Response<CommonResponse<AppVersion>>

    @GET("nurse/job-categories")
    suspend fun getLaborCategories(): Response<CommonResponse<List<JobCategory>>>

    // ---- profile ----
    @GET("nurse/profile")
    suspend fun getPersonalInfo(): Response<CommonResponse<PersonalInfo>>

    // Each entry of status becomes its own status= parameter, and an empty list sends none; a null
    // type leaves the type parameter out.
    @GET("nurse/profiles")
    suspend fun getProfiles(@Query("status") status: List<String>, @Query("type") type: String?): Response<CommonResponse<List<MultipleProfile>>>

    // Answers with an AuthResponse, the session for the profile whose id fills the path.
    @POST("nurse/profiles/{id}/switch")
    suspend fun switchProfile(@Path("id") profileId: String): Response<CommonResponse<AuthResponse>>

    // A null image part is left out of the multipart request, so the profile data can be updated
    // without a new photo; the data part carries whatever content type its RequestBody was built
    // with.
    @Multipart
    @PUT("nurse/profile")
    suspend fun updatePersonalInfo(@Part image: MultipartBody.Part?, @Part("data") data: RequestBody): Response<CommonResponse<PersonalInfo>>

    // The image part is required here, unlike in updatePersonalInfo.
    @Multipart
    @PUT("nurse/onboarding/{id}/image")
    suspend fun uploadOnboardingProfile(@Path("id") userId: String, @Part image: MultipartBody.Part): Response<CommonResponse<PersonalInfo>>

    // The field map allows no null values, so a field cannot be cleared by sending null through
    // this call.
    @PUT("nurse/onboarding/{id}")
    suspend fun updateOnboardingProfile(@Path("id") userId: String, @Body fields: Map<String, Any>): Response<CommonResponse<PersonalInfo>>

    // The verified field values go in a string map; the answer is the updated PersonalInfo.
    @POST("nurse/profile/verify-field")
    suspend fun exchangeProfileToken(@Body fields: Map<String, String>): Response<CommonResponse<PersonalInfo>>

    @POST("nurse/profile/otp")
    suspend fun requestProfileOtp(@Body body: Map<String, Any?>): Response<CommonResponse<OtpResponse>>

    @GET("nurse/profile/address")
    suspend fun getAddress(): Response<CommonResponse<CompleteAddress>>

    @PUT("nurse/profile/address")
    suspend fun saveAddress(@Body address: CompleteAddress): Response<CommonResponse<PersonalInfo>>

    @POST("nurse/profile/sync")
    suspend fun syncProfile(): Response<CommonResponse<PersonalInfo>>

    @PUT("nurse/profile/notification-settings")
    suspend fun updateNotificationSettings(@Body body: Map<String, Int>): Response<CommonResponse<Message>>

    @GET("nurse/profile/financial-years")
    suspend fun getFinancialYears(): Response<CommonResponse<List<FinancialYear>>>

    // Both values travel in the query string of a POST with no body; each id becomes its own ids=
    // parameter.
    @POST("nurse/devices/tokens")
    suspend fun submitTokens(@Query("ids") items: List<String>, @Query("token") token: String): Response<CommonResponse<Message>>

    @DELETE("nurse/devices/{id}")
    suspend fun deleteDevice(@Path("id") id: String): Response<CommonResponse<Message>>

    // The payload under data is a bare number.
    @GET("nurse/counts/unread")
    suspend fun getUnreadCount(): Response<CommonResponse<Int>>

    @GET("nurse/counts/pending")
    suspend fun getPendingCount(): Response<CommonResponse<Int>>

    @GET("nurse/countries")
    suspend fun getCountries(): Response<CommonResponse<List<CountryDetails>>>

    @GET("nurse/countries/{id}/states")
    suspend fun getStates(@Path("id") countryId: String): Response<CommonResponse<List<State>>>

    // The server time comes back as a plain string; parsing it is left to the caller.
    @GET("nurse/server-time")
    suspend fun getServerTime(@Query("timezone") timezone: String): Response<CommonResponse<String>>

    // ---- shifts ----
    @GET("nurse/shifts")
    suspend fun searchShifts(@QueryMap query: Map<String, String>): Response<CommonResponse<PaginationResponse<List<Shift>>>>

    // A null lat or lng leaves that parameter out, while both dates are required.
    @GET("nurse/shifts/nearby")
    suspend fun getNearbyShifts(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("start_date") startDate: String, @Query("end_date") endDate: String): Response<CommonResponse<List<Shift>>>

    // isClinikal is sent as true or false when set and omitted when null, the same as in
    // getShiftAction.
    @GET("nurse/shifts/{id}")
    suspend fun getShiftDetails(@Path("id") id: String, @Query("is_clinikal") isClinikal: Boolean?): Response<CommonResponse<ShiftDetails>>

    @GET("nurse/shifts/{id}/action")
    suspend fun getShiftAction(@Path("id") id: String, @Query("is_clinikal") isClinikal: Boolean?): Response<CommonResponse<Action>>

    @POST("nurse/shifts/{id}/action")
    suspend fun postShiftAction(@Path("id") id: String, @Body body: Map<String, Any?>): Response<CommonResponse<PostAction>>

    // past defaults to null, so it is omitted unless a caller passes it; a null status is omitted
    // too.
    @GET("nurse/shift-requests")
    suspend fun getShiftRequests(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: String?, @Query("past") past: Boolean? = null): Response<CommonResponse<PaginationResponse<List<ShiftRequest>>>>

    @PUT("nurse/shift-requests/{id}")
    suspend fun updateShiftRequest(@Path("id") id: String, @Body fields: Map<String, Any>): Response<CommonResponse<Message>>

    // Has no path of its own: the caller passes the URL. A relative value is resolved against the
    // base URL and an absolute one replaces it.
    @GET
    suspend fun getDepartmentsOfUnassignedShifts(@Url url: String): Response<CommonResponse<List<DepartmentOfUnassignedShifts>>>

    @GET("nurse/belte-ra/shifts")
    suspend fun getBelteRaShift(@Query("date") date: String): Response<CommonResponse<BelteRaShift>>

    // departmentId is optional; null sends only the date.
    @GET("nurse/belte-ra/unassigned")
    suspend fun getBelteRaUnassignedShifts(@Query("date") date: String, @Query("department_id") departmentId: String?): Response<CommonResponse<List<BelteRaUnassignedShifts>>>

    @POST("nurse/belte-ra/apply")
    suspend fun applyBelteRaShift(@Body body: Map<String, String>): Response<CommonResponse<BelteRaShiftApplicant>>

    @GET("nurse/belte-ra/openings")
    suspend fun getDailyOpeningShifts(@Query("date") date: String, @Query("layer_id") layerId: String): Response<CommonResponse<List<BelteRaShift>>>

    @GET("nurse/schedule/calendar")
    suspend fun getScheduleCalendar(@Query("month") month: String, @Query("year") year: String): Response<CommonResponse<MyScheduleCalendarMonth>>

    // Each id becomes a separate ids= parameter.
    @GET("nurse/schedule/shifts")
    suspend fun getMyScheduleShifts(@Query("ids") ids: List<String>): Response<CommonResponse<List<MyScheduleShift>>>

    @GET("nurse/facility")
    suspend fun getFacilityDetails(@Query("type") type: String): Response<CommonResponse<FacilityOrAgencyDetails>>

    @GET("nurse/job-requests")
    suspend fun getJobRequests(): Response<CommonResponse<List<JobRequest>>>

    // The path id picks the job request and the string map carries the action.
    @POST("nurse/job-requests/{id}")
    suspend fun submitJobRequestAction(@Path("id") id: String, @Body fields: Map<String, String>): Response<CommonResponse<JobRequestActionResponse>>

    // ---- missed punches (CymeVio) ----
    @GET("nurse/missed-punches")
    suspend fun getCymeVioShifts(@Query("page") page: Int, @Query("limit") limit: Int, @Query("type") type: String, @Query("sub_type") subType: String): Response<CommonResponse<PaginationResponse<List<CymeVioShift>>>>

    // Same path as getCymeVioShifts but without sub_type, so the server applies no sub-type
    // filter.
    @GET("nurse/missed-punches")
    suspend fun getCymeVioShiftsPage(@Query("page") page: Int, @Query("limit") limit: Int, @Query("type") type: String): Response<CommonResponse<PaginationResponse<List<CymeVioShift>>>>

    @GET("nurse/missed-punches/{id}")
    suspend fun getCymeVioShift(@Path("id") id: String): Response<CommonResponse<CymeVioShift>>

    @GET("nurse/missed-punches/{id}/history")
    suspend fun getCymeVioHistory(@Path("id") id: String): Response<CommonResponse<CymeVioHistory>>

    // The element type lives in the cymevio package, outside the wildcard-imported model package,
    // so it is named in full.
    @GET("nurse/missed-punches/shifts")
    suspend fun getCymeVioOptions(@Query("date") date: String): Response<CommonResponse<List<cymevio.CymeVioSelectedShift>>>

    @GET("nurse/missed-punches/supervisors")
    suspend fun getSupervisors(): Response<CommonResponse<List<Supervisor>>>

    @POST("nurse/missed-punches")
    suspend fun submitCymeVio(@Body fields: Map<String, Any?>): Response<CommonResponse<Message>>

    // Unlike submitCymeVio, the update body allows only non-null string values.
    @PUT("nurse/missed-punches/{id}")
    suspend fun updateCymeVio(@Path("id") id: String, @Body fields: Map<String, String>): Response<CommonResponse<Message>>

    // ---- time off ----
    @GET("nurse/pto/balance")
    suspend fun getPtoBalance(): Response<CommonResponse<PTOBalance>>

    // The year is sent as text, for example "2024" gives year=2024.
    @GET("nurse/pto/history")
    suspend fun getPtoHistory(@Query("year") year: String): Response<CommonResponse<List<PTOHistory>>>

    @GET("nurse/pto/{id}")
    suspend fun getPtoDetails(@Path("id") id: String): Response<CommonResponse<PTODetails>>

    // Values may be null, and how a null is written depends on the JSON converter.
    @POST("nurse/pto")
    suspend fun submitPto(@Body body: Map<String, String?>): Response<CommonResponse<Message>>

    // Cancelling time off is a DELETE on the request's id, answered with a Message.
    @DELETE("nurse/pto/{id}")
    suspend fun cancelPto(@Path("id") id: String): Response<CommonResponse<Message>>

    // ---- notifications ----
    @GET("nurse/notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("limit") limit: Int): Response<CommonResponse<PaginationResponse<List<Notification>>>>

    @GET("nurse/notifications/count")
    suspend fun getNotificationCount(): Response<CommonResponse<NotificationCount>>

    @PUT("nurse/notifications")
    suspend fun updateNotifications(@Body body: Map<String, Any>): Response<CommonResponse<Message>>

    // The body is a map of string keys to booleans, sent as a JSON object.
    @PUT("nurse/notifications/{id}/consent")
    suspend fun setConsent(@Path("id") id: String, @Body body: Map<String, Boolean>): Response<CommonResponse<Message>>

    // ---- video calls and chat ----
    @GET("nurse/video/{id}/token")
    suspend fun getVideoToken(@Path("id") id: String): Response<CommonResponse<VideoTokenModel>>

    // The room fills the path, URL-encoded by Retrofit, and the action, for example ACCEPTED, goes
    // in the query string of a POST with no body.
    @POST("nurse/video/{room}/action")
    suspend fun postVideoCallAction(@Path("room") room: String, @Query("action") action: String): Response<CommonResponse<Message>>

    @GET("nurse/chat/token")
    suspend fun getMessageAccessToken(): Response<CommonResponse<TwilioTokenResponse>>

    @POST("nurse/chat/conversations")
    suspend fun createConversation(@Body body: Map<String, String>): Response<CommonResponse<ConversationDetails>>

    // ---- credentials and compliance ----
    @GET("nurse/credentials")
    suspend fun getCredentials(@Query("name") name: String?, @Query("location") location: String?, @Query("types") types: List<String>?): Response<CommonResponse<CredentialModel>>

    // The payload is a single string rather than a document object.
    @GET("nurse/credentials/documents/{id}")
    suspend fun getCredentialDocument(@Path("id") id: String): Response<CommonResponse<String>>

    // Every part is optional: each null part is dropped, so one call can send a new file, new
    // metadata, or both.
    @Multipart
    @PUT("nurse/credentials/documents/{id}")
    suspend fun updateCredentialDocument(
        @Path("id") id: String,
        @Part file: MultipartBody.Part?,
        @Part("title") title: RequestBody?,
        @Part("count") count: RequestBody?,
        @Part("data") data: RequestBody?,
    ): Response<CommonResponse<DocUploadResponse>>

    // The new expiry goes in a string map for the document whose id fills the path.
    @PUT("nurse/credentials/documents/{id}/expiry")
    suspend fun updateCredentialExpiry(@Path("id") id: String, @Body fields: Map<String, String>): Response<CommonResponse<Message>>

    @DELETE("nurse/credentials/documents/{id}")
    suspend fun deleteCredentialDocument(@Path("id") id: String): Response<CommonResponse<Message>>

    // All three parts are required; flow and doc_type are sent as form parts next to the file.
    @Multipart
    @POST("nurse/credentials/{id}/attachments")
    suspend fun uploadCredentialForm(
        @Path("id") id: String,
        @Part file: MultipartBody.Part,
        @Part("flow") flow: RequestBody,
        @Part("doc_type") docType: RequestBody,
    ): Response<CommonResponse<CredentialFormAttachment>>

    @POST("nurse/credentials/compliance-forms")
    suspend fun submitComplianceForms(@Body forms: Map<String, Any?>): Response<CommonResponse<Message>>

    // The only part is data, and a null data part sends a multipart request with no parts.
    @Multipart
    @PUT("nurse/credentials/{id}/form")
    suspend fun submitCredentialForm(@Path("id") id: String, @Part("data") data: RequestBody?): Response<CommonResponse<DocUploadResponse>>

    // ---- dependents and benefits ----
    @GET("nurse/dependents")
    suspend fun getDependents(): Response<CommonResponse<List<Dependent>>>

    // source is a query parameter while the dependent's fields go in the JSON body.
    @POST("nurse/dependents")
    suspend fun addBenefitDependent(@Query("source") source: String, @Body params: Map<String, Any?>): Response<CommonResponse<AddNewDependent>>

    @PUT("nurse/dependents/{id}")
    suspend fun updateDependent(@Path("id") id: String, @Body fields: Map<String?, Any?>): Response<CommonResponse<Message>>

    @DELETE("nurse/dependents/{id}")
    suspend fun deleteDependent(@Path("id") id: String): Response<CommonResponse<Message>>

    @GET("nurse/benefits/stats")
    suspend fun getBenefitStats(): Response<CommonResponse<BenefitStats>>

    // Page-and-limit paging: the caller passes the page number and page size, and the
    // PaginationResponse wraps the list.
    @GET("nurse/benefits/eligible")
    suspend fun getEligibleBenefits(@Query("page") page: Int, @Query("limit") limit: Int): Response<CommonResponse<PaginationResponse<List<EligibleBenefits>>>>

    @GET("nurse/benefits/history")
    suspend fun getBenefitsHistory(@Query("page") page: Int, @Query("limit") limit: Int): Response<CommonResponse<PaginationResponse<List<BenefitsHistory>>>>

    @GET("nurse/benefits/opted")
    suspend fun getOptedBenefits(): Response<CommonResponse<List<OptedBenefits>>>

    @GET("nurse/benefits/{id}/plans")
    suspend fun getEligiblePlans(@Path("id") benefitId: String): Response<CommonResponse<EligiblePlans>>

    // Both path values are needed: the benefit id and the plan id under it.
    @GET("nurse/benefits/{id}/plans/{planId}/options")
    suspend fun getEnrolmentOptions(@Path("id") benefitId: String, @Path("planId") planId: String): Response<CommonResponse<List<EnrolmentOption>>>

    @GET("nurse/benefits/{id}/plans/{planId}")
    suspend fun getOptedBenefitPlan(@Path("id") benefitId: String, @Path("planId") planId: String): Response<CommonResponse<PlanDetails>>

    @GET("nurse/benefits/{id}/opted/{optedId}")
    suspend fun getOptedBenefitDetails(@Path("id") benefitId: String, @Path("optedId") optedId: String): Response<CommonResponse<OptedBenefitDetails>>

    @GET("nurse/benefits/{id}/opted/{optedId}/history")
    suspend fun getHistoryBenefitDetails(@Path("id") benefitId: String, @Path("optedId") optedId: String): Response<CommonResponse<HistoryBenefitDetails>>

    // Transactions of one opted plan page by page and limit, like the other paged lists.
    @GET("nurse/benefits/{id}/opted/{optedId}/transactions")
    suspend fun getOptedPlanTransactions(
        @Path("id") benefitId: String,
        @Path("optedId") optedId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonResponse<PaginationResponse<List<OptedTransactions>>>>

    // Enrols in the benefit with the chosen option in a string map; the answer carries the
    // selected option.
    @POST("nurse/benefits/{id}/enrol")
    suspend fun optInToBenefit(@Path("id") benefitId: String, @Body fields: Map<String, String>): Response<CommonResponse<SelectEnrollmentOptionResponse>>

    @POST("nurse/benefits/plans/{planId}/enrol")
    suspend fun submitEnrolments(@Path("planId") planId: String, @Body body: Map<String, Any>): Response<CommonResponse<Message>>

    // The Kotlin names differ from the wire names: requestId fills {id} and token fills {optedId}.
    // enrolment_id and reason are required, file is dropped when null, and each element of photos
    // is added as its own part, none for an empty list.
    @Multipart
    @PUT("nurse/benefits/{id}/opted/{optedId}/option")
    suspend fun updateEnrolmentOption(
        @Path("id") requestId: String,
        @Path("optedId") token: String,
        @Part("enrolment_id") field1: RequestBody,
        @Part("reason") field2: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part photos: List<MultipartBody.Part>,
    ): Response<CommonResponse<ChangeEnrollmentOption>>

    // The document file is optional and dropped when null; doc_type is always sent.
    @Multipart
    @POST("nurse/benefits/{id}/plans/{planId}/documents")
    suspend fun uploadBenefitDocument(
        @Path("id") benefitId: String,
        @Path("planId") planId: String,
        @Part("doc_type") docType: RequestBody,
        @Part file: MultipartBody.Part?,
    ): Response<CommonResponse<Message>>

    // ---- banking ----
    @GET("nurse/bank/account-status")
    suspend fun getAccountStatus(): Response<CommonResponse<AccountStatus>>

    @GET("nurse/bank/home")
    suspend fun getBankHome(): Response<CommonResponse<BankHome>>

    // Accepting the bank terms sends a string map and returns only a Message.
    @POST("nurse/bank/terms")
    suspend fun acceptTerms(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    @GET("nurse/bank/address")
    suspend fun getBankAddress(): Response<CommonResponse<CompleteAddress>>

    @PUT("nurse/bank/address")
    suspend fun updateBankAddress(@Body address: CompleteAddress): Response<CommonResponse<Message>>

    // Confirming the stored bank address needs no body.
    @POST("nurse/bank/address/confirm")
    suspend fun confirmBankAddress(): Response<CommonResponse<Message>>

    // Pages by cursor into a NewPaginatedResponse; each of cursor_id, start_date and end_date is
    // omitted when null.
    @GET("nurse/bank/transactions")
    suspend fun getBankTransactions(@Query("cursor_id") cursorId: String?, @Query("start_date") startDate: String?, @Query("end_date") endDate: String?): Response<CommonResponse<NewPaginatedResponse<List<BankTransactions>>>>

    @GET("nurse/bank/transactions/{id}")
    suspend fun getBankTransactionDetails(@Path("id") id: String): Response<CommonResponse<BankTransactionDetails>>

    @GET("nurse/bank/control-center")
    suspend fun getControlCenter(): Response<CommonResponse<ControlCenter>>

    // Control-center switches go as a map of names to booleans.
    @PUT("nurse/bank/control-center")
    suspend fun updateControlCenter(@Body body: Map<String, Boolean>): Response<CommonResponse<Message>>

    @POST("nurse/bank/ssn")
    suspend fun verifySsn(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    // The PIN check and change are separate calls, each with a string map body.
    @POST("nurse/bank/pin/verify")
    suspend fun verifyPin(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    @PUT("nurse/bank/pin")
    suspend fun changePin(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    /** Sets a new account PIN after a forgotten one (the signed-in nurse's own account). */
    @POST("nurse/bank/pin/reset")
    suspend fun resetPin(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    @GET("nurse/bank/debit-card")
    suspend fun getDebitCard(): Response<CommonResponse<DebitCard>>

    @PUT("nurse/bank/debit-card")
    suspend fun updateDebitCard(@Body body: Map<String, Any>): Response<CommonResponse<Message>>

    // use_default is omitted when null; the form fields go in the JSON body.
    @POST("nurse/bank/debit-card/reissue")
    suspend fun reissueDebitCardForm(@Query("use_default") useDefault: Boolean?, @Body fields: Map<String?, Any?>): Response<CommonResponse<Message>>

    // The debit card has its own PIN calls, apart from the account PIN ones.
    @POST("nurse/bank/debit-card/pin/verify")
    suspend fun verifyDebitCardPin(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    @PUT("nurse/bank/debit-card/pin")
    suspend fun setDebitCardPin(@Body body: Map<String, String>): Response<CommonResponse<Message>>

    @GET("nurse/bank/kyc")
    suspend fun getKycDocuments(): Response<CommonResponse<KycGovtDocumentResponse>>

    // The document image is required, while document_number is dropped when null.
    @Multipart
    @POST("nurse/bank/kyc")
    suspend fun submitBankKyc(@Part file: MultipartBody.Part, @Part("document_number") documentNumber: RequestBody?): Response<CommonResponse<KycGovtDocumentResponse>>

    // The document type fills the path, so one call removes one document type.
    @DELETE("nurse/bank/kyc/{docType}")
    suspend fun deleteKycDocument(@Path("docType") docType: String): Response<CommonResponse<Message>>

    @POST("nurse/bank/kyc/submit")
    suspend fun submitKyc(): Response<CommonResponse<Message>>

    // The flag is sent as is_permanent=true or is_permanent=false.
    @GET("nurse/bank/kyc/preview")
    suspend fun getKycPreview(@Query("is_permanent") isPermanent: Boolean): Response<CommonResponse<KycPreview>>

    // Pages by offset and limit. The query names come from the annotations, not the Kotlin names:
    // nofF is sent as start_date, query as end_date and sortParam as status, each omitted when
    // null.
    @GET("nurse/bank/ach")
    suspend fun getAchTransactions(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("start_date") nofF: String?,
        @Query("end_date") query: String?,
        @Query("status") sortParam: String?,
    ): Response<CommonResponse<PaginationResponse<List<ACHTransaction>>>>

    @GET("nurse/bank/ach/{id}")
    suspend fun getAchTransactionDetails(@Path("id") id: String): Response<CommonResponse<ACHTransactionDetails>>

    // Sends a PUT with no body to the transfer's cancel path.
    @PUT("nurse/bank/ach/{id}/cancel")
    suspend fun markAchRead(@Path("id") id: String): Response<CommonResponse<Message>>

    // Counts per month for the date range; both dates are required.
    @GET("nurse/bank/ach/month-counts")
    suspend fun getAchMonthCounts(@Query("start_date") startDate: String, @Query("end_date") endDate: String): Response<CommonResponse<List<MonthCount>>>

    // Both the page and the search text are omitted when null.
    @GET("nurse/bank/recipients")
    suspend fun getRecipients(@Query("page") page: Int?, @Query("search") search: String?): Response<CommonResponse<PaginationResponse<List<Recipient>>>>

    @POST("nurse/bank/recipients")
    suspend fun addRecipient(@Body body: Map<String, String>): Response<CommonResponse<Recipient>>

    @DELETE("nurse/bank/recipients/{id}")
    suspend fun deleteRecipient(@Path("id") id: String): Response<CommonResponse<Message>>

    // The payment fields go in a JSON map whose values may be null; the answer is a NorviLix.
    @POST("nurse/bank/payments")
    suspend fun createPayment(@Body body: Map<String, Any?>): Response<CommonResponse<NorviLix>>

    // Same parameter mapping as getAchTransactions: nofF is start_date, query is end_date,
    // sortParam is status.
    @GET("nurse/bank/check-deposits")
    suspend fun getCheckDeposits(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("start_date") nofF: String?,
        @Query("end_date") query: String?,
        @Query("status") sortParam: String?,
    ): Response<CommonResponse<PaginationResponse<List<CheckDeposit>>>>

    @GET("nurse/bank/check-deposits/month-counts")
    suspend fun getCheckDepositMonthCounts(@Query("start_date") startDate: String, @Query("end_date") endDate: String): Response<CommonResponse<List<MonthCount>>>

    @GET("nurse/bank/check-deposits/{id}")
    suspend fun getCheckDetails(@Path("id") id: String): Response<CommonResponse<CheckDetails>>

    // The action fills the second path segment, so the caller's string chooses the endpoint.
    @POST("nurse/bank/check-deposits/{id}/{action}")
    suspend fun checkDepositAction(@Path("id") id: String, @Path("action") action: String): Response<CommonResponse<Message>>

    // The image part is required; a null id part is left out.
    @Multipart
    @POST("nurse/bank/check-images")
    suspend fun uploadCheckImage(@Part file: MultipartBody.Part, @Part("id") id: RequestBody?): Response<CommonResponse<CheckImage>>

    // Removes one side of a check image, named in the path.
    @DELETE("nurse/bank/check-images/{id}/{side}")
    suspend fun deleteCheckImage(@Path("id") id: String, @Path("side") side: String): Response<CommonResponse<Message>>

    @POST("nurse/bank/check-images/{id}/deposit")
    suspend fun submitCheckDeposit(@Path("id") id: String, @Body body: Map<String, String>): Response<CommonResponse<Message>>

    @GET("nurse/bank/disputes/reasons")
    suspend fun getDisputeReasons(): Response<CommonResponse<List<DisputeReason>>>

    // Each file becomes its own part, and each @PartMap entry becomes a part named by its key.
    @Multipart
    @POST("nurse/bank/transactions/{id}/disputes")
    suspend fun raiseDispute(@Path("id") transactionId: String, @Part files: List<MultipartBody.Part>, @PartMap fields: Map<String, RequestBody>): Response<CommonResponse<Message>>

    // ---- pay ----
    @GET("nurse/pay/income-stats")
    suspend fun getIncomeStats(): Response<CommonResponse<IncomeStats>>

    @GET("nurse/pay/transactions")
    suspend fun getTransactions(@Query("page") page: Int, @Query("limit") limit: Int): Response<CommonResponse<PaginationResponse<List<Transaction>>>>

    // Credit statistics of the pay area, returned as DorroVoStats.
    @GET("nurse/pay/credit-stats")
    suspend fun getDorroVoStats(): Response<CommonResponse<DorroVoStats>>

    @GET("nurse/pay/credit-requests")
    suspend fun getCreditRequests(@Query("page") page: Int, @Query("limit") limit: Int): Response<CommonResponse<PaginationResponse<List<CreditRequest>>>>

    // The credit request fields go in a string map whose values may be null.
    @POST("nurse/pay/credit-requests")
    suspend fun requestCredit(@Body body: Map<String, String?>): Response<CommonResponse<Message>>

    // Paged like the other lists, plus a required date parameter.
    @GET("nurse/pay/instant-pay")
    suspend fun getInstantPayTransactions(@Query("page") page: Int, @Query("limit") limit: Int, @Query("date") date: String): Response<CommonResponse<PaginationResponse<List<TransactionHistory>>>>

    @GET("nurse/pay/payments/{id}")
    suspend fun getPaymentDetails(@Path("id") id: String): Response<CommonResponse<PaymentDetails>>

    // ---- reimbursements ----
    @GET("nurse/reimbursements")
    suspend fun getReimbursements(@Query("page") page: Int, @Query("limit") limit: Int, @Query("filter") filter: String): Response<CommonResponse<PaginationResponse<List<Reimbursement>>>>

    @GET("nurse/reimbursements/{id}")
    suspend fun getReimbursementDetails(@Path("id") id: String): Response<CommonResponse<ReimbursementDetails>>

    // Receipts go as a list of file parts and the form fields as a part map keyed by field name.
    @Multipart
    @POST("nurse/reimbursements")
    suspend fun submitReimbursement(@Part files: List<MultipartBody.Part>, @PartMap fields: Map<String, RequestBody>): Response<CommonResponse<Message>>

    @DELETE("nurse/reimbursements/{id}")
    suspend fun deleteReimbursement(@Path("id") id: String): Response<CommonResponse<Message>>

    // Month counts for reimbursements take the same filter string as the list.
    @GET("nurse/reimbursements/month-counts")
    suspend fun getReimbursementMonthCounts(@Query("filter") filter: String): Response<CommonResponse<List<MonthCount>>>

    @GET("nurse/reimbursements/expense-categories")
    suspend fun getExpenseCategories(): Response<CommonResponse<List<ExpenseCategory>>>

    @GET("nurse/reimbursements/facilities")
    suspend fun getFacilities(): Response<CommonResponse<List<Facility>>>
}
