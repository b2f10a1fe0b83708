/*
 * Declares the calls the view models make against the backend, grouped by area: session and
 * profile, shifts, missed punches, time off, notifications, credentials, dependents and benefits,
 * banking, pay and reimbursements. ApiServiceModule supplies ApiClient as the implementation. The
 * suspend calls must run inside a coroutine, and each hands back one ApiResult for the caller to
 * branch on. The five plain fun calls return a Flow of PagingData at once and take the paging
 * source object they page over. Only submitPostAction has a body here, and it forwards to its
 * other overload.
 */
package app.api

import androidx.paging.PagingData
import app.history.ConfigCache
import app.history.ConfigEntry
import app.history.CymeVioShiftSource
import app.history.OptedTransactionsSource
import app.history.TransactionHistorySource
import com.pelnora.melvovan.data.model.*
import kotlinx.coroutines.flow.Flow
import melvovan.api.ApiResult
import okhttp3.RequestBody
import java.io.File

/**
 * The app-wide repository the view models call. Every call returns ApiResult: Success with the
 * payload, or Error with the ApiError the failure maps to; none throws. Paged lists come back as
 * a Flow of PagingData over the given paging source.
 */
interface ApiService {
    // session and profile
    suspend fun logout(): ApiResult<Unit>
    /**
     * Returns the same AuthResponse as authenticate, refreshSession and loginWithToken, so one
     * handler for that type serves all four results.
     */
    suspend fun refreshToken(): ApiResult<AuthResponse>
    suspend fun authenticate(phone: String, countryCode: String, otpCode: String, isSessionExpired: Boolean): ApiResult<AuthResponse>
    suspend fun refreshSession(profileId: String): ApiResult<AuthResponse>
    suspend fun loginWithToken(tokenQuery: String): ApiResult<AuthResponse>
    suspend fun uploadBatch(statuses: List<String>, type: String?): ApiResult<List<MultipleProfile>>
    suspend fun getAppVersion(): ApiResult<AppVersion>
    suspend fun getPersonalInfo(): ApiResult<PersonalInfo>
    /**
     * Because imageFile is nullable, the profile fields can be saved with no new picture, and the
     * saved PersonalInfo comes back.
     */
    suspend fun updatePersonalInfo(imageFile: File?, personalInfo: PersonalInfo): ApiResult<PersonalInfo>
    suspend fun uploadPersonalInfo(userId: String, imageFile: File?): ApiResult<PersonalInfo>
    suspend fun fetchRecords(key: String, mode: Int, otp: String?, newValue: String?): ApiResult<PersonalInfo>
    suspend fun searchShifts(mode: Int, otp: String?, id: String?, requestedOtp: String?, isNew: Boolean): ApiResult<OtpResponse>
    /**
     * Takes the same CompleteAddress and returns the same PersonalInfo as saveAddress, but is
     * addressed by an explicit userId.
     */
    suspend fun updateAddressFor(userId: String, address: CompleteAddress): ApiResult<PersonalInfo>
    suspend fun saveAddress(address: CompleteAddress): ApiResult<PersonalInfo>
    suspend fun syncData(): ApiResult<PersonalInfo>
    suspend fun getFinancialYears(): ApiResult<List<FinancialYear>>
    /**
     * The current password comes before the new one; changePassword in banking takes its pins in
     * the opposite order.
     */
    suspend fun updateSettings(currentPassword: String, newPassword: String): ApiResult<Message>
    /**
     * Both switches travel as Int, not Boolean, so callers must turn their toggles into numbers
     * before the call.
     */
    suspend fun updateNotificationSettings(locationEnabled: Int, notificationsEnabled: Int): ApiResult<Message>
    suspend fun deleteNotification(deviceId: String): ApiResult<Message>
    /** Uploads the push (FCM) device token for the signed-in user. */
    suspend fun registerDeviceToken(token: String): ApiResult<Message>
    /**
     * These return a bare Int, unlike getUnreadNotificationCount, which returns a
     * NotificationCount object.
     */
    suspend fun getUnreadCount(): ApiResult<Int>
    suspend fun getPendingCount(): ApiResult<Int>
    suspend fun getCountries(): ApiResult<List<CountryDetails>>
    /**
     * Keyed by countryId, so callers need a country, such as one from getCountries, before they
     * can ask for its states.
     */
    suspend fun getStates(countryId: String): ApiResult<List<State>>
    suspend fun getDocumentUrl(timezone: String): ApiResult<String>

    // shifts
    suspend fun getPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): ApiResult<CommonResponse<PaginationResponse<List<Shift>>>>
    /**
     * getFilteredShifts and searchPagedShifts take the same twelve parameters as getPagedShifts
     * and return the same nested CommonResponse<PaginationResponse<List<Shift>>>. Only sort and
     * page are non-null; every filter may be left null.
     */
    suspend fun getFilteredShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): ApiResult<CommonResponse<PaginationResponse<List<Shift>>>>
    suspend fun searchPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): ApiResult<CommonResponse<PaginationResponse<List<Shift>>>>
    /**
     * Unlike the paged searches, this returns a flat List<Shift> and requires both dates, while
     * lat and lng may still be null.
     */
    suspend fun getNearbyShifts(lat: Double?, lng: Double?, startDate: String, endDate: String): ApiResult<List<Shift>>
    /**
     * getShiftDetails, fetchAction and submitPostAction all need isClinikal next to the shift id,
     * so callers must keep that flag with the shift they show.
     */
    suspend fun getShiftDetails(shiftId: String, isClinikal: Boolean): ApiResult<ShiftDetails>
    suspend fun fetchAction(shiftId: String, isClinikal: Boolean): ApiResult<Action>
    /**
     * Overloaded on the last argument's type. A non-null Boolean picks this abstract form, while a
     * Boolean? picks the default form below, which turns null into false before calling this one.
     * For example, initialLoadFinished = null sends isClinikal = false, and true sends true. lat
     * and lng are required here, unlike in the shift searches.
     */
    suspend fun submitPostAction(id: String, action: String, fromUser: Boolean, message: String?, lat: Double, lng: Double, timeZoneOffset: String?, isClinikal: Boolean): ApiResult<PostAction>
    /** The same shift action, under the argument names the home screen passes. */
    suspend fun submitPostAction(sid: String, action: String, navigate: Boolean, reason: String?, lat: Double, lng: Double, timezone: String?, initialLoadFinished: Boolean?): ApiResult<PostAction> =
        submitPostAction(sid, action, navigate, reason, lat, lng, timezone, initialLoadFinished == true)
    suspend fun getShiftRequests(options: String?, page: Int, past: Boolean): ApiResult<PaginationResponse<List<ShiftRequest>>>
    suspend fun getDepartmentsOfUnassignedShifts(query: String): ApiResult<List<DepartmentOfUnassignedShifts>>
    suspend fun getBelteRaShift(date: String): ApiResult<BelteRaShift>
    suspend fun getBelteRaUnassignedShifts(date: String, departmentId: String?): ApiResult<List<BelteRaUnassignedShifts>>
    suspend fun getBelteRaShiftApplicant(date: String, shiftPositionId: String, shiftDate: String, token: String): ApiResult<BelteRaShiftApplicant>
    /**
     * month and year travel as separate Ints; this declaration does not say whether month counts
     * from 0 or 1, so pass what existing callers pass.
     */
    suspend fun getScheduleCalendarMonth(month: Int, year: Int): ApiResult<MyScheduleCalendarMonth>
    /**
     * Takes a whole list of ids and returns the matching MyScheduleShift list in one call.
     */
    suspend fun getMyScheduleShifts(ids: List<String>): ApiResult<List<MyScheduleShift>>
    /**
     * getAgencyDetails and getFacilityDetails both return FacilityOrAgencyDetails, so one model
     * type holds either answer.
     */
    suspend fun getAgencyDetails(): ApiResult<FacilityOrAgencyDetails>
    suspend fun getFacilityDetails(): ApiResult<FacilityOrAgencyDetails>
    suspend fun getJobRequests(): ApiResult<List<JobRequest>>
    /**
     * One call covers both answers: the approved flag carries the choice.
     */
    suspend fun respondToJobRequest(jobRequestId: String, approved: Boolean): ApiResult<JobRequestActionResponse>

    // missed punches
    fun getCymeVioShifts(source: CymeVioShiftSource, type: String, subType: String?): Flow<PagingData<CymeVioShift>>
    /**
     * The single-item reads here are keyed by a punchId, while the list comes through the paged
     * getCymeVioShifts Flow.
     */
    suspend fun getCymeVioShift(punchId: String): ApiResult<CymeVioShift>
    suspend fun getCymeVioHistory(punchId: String): ApiResult<CymeVioHistory>
    suspend fun getOptions(date: String): ApiResult<List<cymevio.CymeVioSelectedShift>>
    suspend fun loadData(): ApiResult<List<Supervisor>>
    suspend fun validateCode(requestId: String): ApiResult<Message>
    /**
     * Unlike validateCode, this accepts a null requestId.
     */
    suspend fun confirmCode(requestId: String?): ApiResult<Message>
    /**
     * date, supervisorId and reasonId are required; clockIn and clockOut are each nullable, so a
     * request can carry either punch alone.
     */
    suspend fun submitRequestForm(date: String, supervisorId: String, reasonId: String, clockIn: String?, clockOut: String?): ApiResult<Message>
    /**
     * Returns a Boolean payload rather than the Message that most write calls here return.
     */
    suspend fun updateProfile(supervisorId: String, time: String, remarks: String?, clockIn: String?, clockOut: String?, isSelected: Boolean): ApiResult<Boolean>
    /** Saves an edited missed-punch request: its supervisor, notes and punches. */
    suspend fun updateCymeVio(requestId: String, fields: Map<String, String>): ApiResult<Message>

    // time off
    suspend fun getPtoBalance(): ApiResult<PTOBalance>
    /**
     * The year is passed as a String, not an Int.
     */
    suspend fun getPtoHistory(year: String): ApiResult<List<PTOHistory>>
    suspend fun getPtoDetails(requestId: String): ApiResult<PTODetails>
    /**
     * Only startDate is required; endDate, both half markers and the message may each be null.
     */
    suspend fun submitApplication(startDate: String, startHalf: String?, endDate: String?, endHalf: String?, message: String?): ApiResult<Message>
    suspend fun cancelPto(requestId: String): ApiResult<Message>

    // notifications, video, chat
    suspend fun getNotifications(page: Int): ApiResult<PaginationResponse<List<Notification>>>
    suspend fun getUnreadNotificationCount(): ApiResult<NotificationCount>
    suspend fun submitSelection(ids: List<String>, isRead: Boolean, background: Boolean): ApiResult<Message>
    suspend fun setConsent(id: String, isAccept: Boolean, isRead: Boolean): ApiResult<Message>
    suspend fun getVideoToken(videoId: String): ApiResult<VideoTokenModel>
    suspend fun postMessage(roomName: String, action: String): ApiResult<Message>

    // credentials
    suspend fun getCredentials(name: String?, location: String?, types: List<String>?): ApiResult<CredentialModel>
    suspend fun getDocumentBase64(docId: String): ApiResult<String>
    /**
     * progress is an (Int) -> Unit callback, as in uploadAttachment, uploadFiles and
     * uploadDocuments. Only docId and progress are non-null here, so file, title, list and count
     * may all be left out.
     */
    suspend fun uploadMedia(file: File?, docId: String, title: String?, progress: (Int) -> Unit, list: List<ContactInfo>?, count: String?): ApiResult<DocUploadResponse>
    suspend fun applyChanges(id: String, expiryDate: String): ApiResult<Message>
    suspend fun deleteRecord(docId: String): ApiResult<Message>
    /**
     * Unlike uploadMedia, this requires a non-null file along with both doc types.
     */
    suspend fun uploadAttachment(credentialId: String, flow: String, scrDocType: String, file: File, docsDocType: String, progressCallback: (Int) -> Unit): ApiResult<CredentialFormAttachment>
    /**
     * All six form objects are nullable, so a call may send any subset of them.
     */
    suspend fun submitCredential(attestationComplianceForm: AttestationComplianceForm?, hepBComplianceForm: HepBComplianceForm?, privacyPolicyForm: PrivacyPolicyForm?, hipaaComplianceForm: HipaaComplianceForm?, careProviderForm: CareProviderForm?, preScreeningNoticeForm: PreScreeningNoticeForm?): ApiResult<Message>
    /**
     * Takes a ready-built OkHttp RequestBody, so the caller assembles the payload itself.
     */
    suspend fun submitForm(credentialId: String, body: RequestBody?): ApiResult<DocUploadResponse>

    // dependents and benefits
    suspend fun getDependents(): ApiResult<List<Dependent>>
    /**
     * addDependent returns AddNewDependent, while updateDependent and deleteDependent return only
     * a Message.
     */
    suspend fun addDependent(dependent: Dependent): ApiResult<AddNewDependent>
    suspend fun updateDependent(dependentId: String, dependent: Dependent): ApiResult<Message>
    suspend fun deleteDependent(dependentId: String): ApiResult<Message>
    suspend fun getBenefitStats(): ApiResult<BenefitStats>
    /**
     * These paged calls are not suspend: the caller creates the paging source, passes it in and
     * collects the returned Flow separately.
     */
    fun getEligibleBenefits(source: ConfigCache): Flow<PagingData<EligibleBenefits>>
    fun getBenefitsHistory(source: ConfigEntry): Flow<PagingData<BenefitsHistory>>
    suspend fun getOptedBenefits(): ApiResult<List<OptedBenefits>>
    suspend fun getEligiblePlans(benefitId: String): ApiResult<EligiblePlans>
    suspend fun getEnrolmentOptions(benefitId: String, planId: String): ApiResult<List<EnrolmentOption>>
    suspend fun getPlanDetails(benefitId: String, planId: String): ApiResult<PlanDetails>
    suspend fun getOptedBenefitDetails(benefitId: String, optedPlanId: String): ApiResult<OptedBenefitDetails>
    suspend fun getHistoryBenefitDetails(benefitId: String, planOptedId: String): ApiResult<HistoryBenefitDetails>
    fun getOptedTransactions(source: OptedTransactionsSource, benefitId: String, planId: String, optedPlanId: String): Flow<PagingData<OptedTransactions>>
    suspend fun selectEnrollmentOption(dependentId: String, planId: String, benefitId: String): ApiResult<SelectEnrollmentOptionResponse>
    /**
     * The multi-plan form of selectEnrollmentOption takes a list of planOptedIds and returns only
     * a Message.
     */
    suspend fun submitMultiple(dependentId: String, planId: String, planOptedIds: List<String>): ApiResult<Message>
    /**
     * reason and dependentIds are required and file may be null. The result is a
     * ChangeEnrollmentOption, the same payload type the multipart request in
     * EnrolmentOptionUpdateLambda yields.
     */
    suspend fun uploadReceipt(benefitId: String, planOptedId: String, enrolmentId: String, reason: String, file: File?, dependentIds: List<String>): ApiResult<ChangeEnrollmentOption>
    suspend fun uploadSignature(benefitId: String, planId: String, docType: String, file: File?): ApiResult<Message>

    // banking
    suspend fun getAccountStatus(): ApiResult<AccountStatus>
    suspend fun getBankHome(): ApiResult<BankHome>
    suspend fun acceptTerms(pin: String): ApiResult<Message>
    suspend fun getAddress(): ApiResult<CompleteAddress>
    suspend fun updateAddress(address: CompleteAddress): ApiResult<Message>
    suspend fun checkIn(): ApiResult<Message>
    /**
     * Takes a nullable cursorId where the other paged lists take a page number, and returns
     * NewPaginatedResponse rather than PaginationResponse.
     */
    suspend fun getBankTransactions(cursorId: String?, startingDate: String?, endingDate: String?): ApiResult<NewPaginatedResponse<List<BankTransactions>>>
    suspend fun getBankTransactionDetails(transactionId: String): ApiResult<BankTransactionDetails>
    suspend fun getControlCenter(): ApiResult<ControlCenter>
    suspend fun updateAllowTransaction(allow: Boolean): ApiResult<Message>
    suspend fun checkEligibility(ssn: String): ApiResult<Message>
    suspend fun approveRequest(pin: String): ApiResult<Message>
    /**
     * The new pin comes first and the old one second, the reverse of
     * updateSettings(currentPassword, newPassword); swapping them still compiles.
     */
    suspend fun changePassword(newPin: String, oldPin: String): ApiResult<Message>
    suspend fun getDebitCard(): ApiResult<DebitCard>
    suspend fun updateCardStatus(status: String): ApiResult<Message>
    suspend fun setStatus(enabled: Boolean): ApiResult<Message>
    /**
     * Both limit calls take the amount as a String, so callers format the value before the call.
     */
    suspend fun updateLimit(limit: String): ApiResult<Message>
    suspend fun updateTransactionLimit(limit: String): ApiResult<Message>
    /**
     * Takes a free-form Map<String, Any>, so its keys and value types are not checked at compile
     * time.
     */
    suspend fun updateCardControls(controls: Map<String, Any>): ApiResult<Message>
    suspend fun setNotificationFlag(nickname: String, styleId: String, useDefault: Boolean): ApiResult<Message>
    suspend fun cancelEnrollment(pin: String): ApiResult<Message>
    suspend fun cancelLeave(encryptedPin: String): ApiResult<Message>
    suspend fun getKycDocuments(): ApiResult<KycGovtDocumentResponse>
    /**
     * The front and back sides each come as a nullable File with their own nullable name, so
     * either side can be sent alone; documentNumber is nullable too.
     */
    suspend fun uploadFiles(documentNumber: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): ApiResult<KycGovtDocumentResponse>
    suspend fun requestDeletion(docType: String): ApiResult<Message>
    suspend fun checkStatus(): ApiResult<Message>
    suspend fun getPreview(isPermanent: Boolean): ApiResult<KycPreview>
    suspend fun getAchTransactionDetails(transactionId: String): ApiResult<ACHTransactionDetails>
    suspend fun markAsRead(transactionId: String): ApiResult<Message>
    /**
     * getMonthlyCounts has this same two-date signature and result, and getMonthCounts(filter)
     * under reimbursements is a one-argument overload of this name.
     */
    suspend fun getMonthCounts(startDate: String?, endDate: String?): ApiResult<List<MonthCount>>
    /**
     * page sits between the two dates. The one-argument getTransactions(page) under pay is a
     * separate overload that returns Transaction rather than ACHTransaction, while queryRecords
     * uses this same argument order for CheckDeposit.
     */
    suspend fun getTransactions(startDate: String?, page: Int, endDate: String?, status: String?): ApiResult<PaginationResponse<List<ACHTransaction>>>
    suspend fun getRecipients(): ApiResult<List<Recipient>>
    suspend fun getPaginatedRecipients(page: Int, search: String?): ApiResult<PaginationResponse<List<Recipient>>>
    suspend fun addRecipient(accountHolder: String, accountNumber: String, routingNumber: String): ApiResult<Recipient>
    suspend fun acknowledge(recipientsId: String): ApiResult<Message>
    suspend fun createPayment(recipientsId: String, description: String, purpose: String?, amount: String, notes: Boolean): ApiResult<NorviLix>
    suspend fun getMonthlyCounts(startDate: String?, endDate: String?): ApiResult<List<MonthCount>>
    suspend fun queryRecords(startDate: String?, page: Int, endDate: String?, status: String?): ApiResult<PaginationResponse<List<CheckDeposit>>>
    /**
     * Uses the same front and back pairing as uploadFiles, with an image String in place of
     * documentNumber, and returns CheckImage.
     */
    suspend fun uploadDocuments(image: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): ApiResult<CheckImage>
    suspend fun reportIssue(checkImageId: String, docType: String): ApiResult<Message>
    suspend fun saveDraft(checkImageId: String, checkNo: String, amount: String): ApiResult<Message>
    suspend fun getCheckDetails(checkDepositId: String): ApiResult<CheckDetails>
    suspend fun sendOtp(checkDepositId: String): ApiResult<Message>
    suspend fun updateStatus(checkDepositId: String): ApiResult<Message>
    suspend fun getDisputeReasons(): ApiResult<List<DisputeReason>>
    /**
     * Values in answers may be null; files must be a non-null list, though it may be empty.
     */
    suspend fun raiseDispute(transactionId: String, reasonId: String, answers: Map<String, String?>, files: List<File>): ApiResult<Message>

    // pay
    suspend fun getIncomeStats(): ApiResult<IncomeStats>
    suspend fun getTransactions(page: Int): ApiResult<PaginationResponse<List<Transaction>>>
    suspend fun getDorroVoStats(): ApiResult<DorroVoStats>
    suspend fun getCreditRequests(page: Int): ApiResult<PaginationResponse<List<CreditRequest>>>
    suspend fun fetchToken(amount: String, id: String?): ApiResult<String>
    /**
     * Like the other Flow calls, this is not suspend and takes its paging source from the caller,
     * plus a date string.
     */
    fun getTransactionHistory(source: TransactionHistorySource, date: String): Flow<PagingData<TransactionHistory>>
    suspend fun getPaymentDetails(paymentId: String): ApiResult<PaymentDetails>

    // reimbursements
    suspend fun getReimbursements(page: Int, filter: String?): ApiResult<PaginationResponse<List<Reimbursement>>>
    suspend fun getReimbursementDetails(id: String): ApiResult<ReimbursementDetails>
    /**
     * files is a list, so one claim can carry several documents. amount is a String, and only
     * facilityId and note may be null.
     */
    suspend fun submitClaim(files: List<File>, title: String, expenseCategory: String, expenseDate: String, amount: String, facilityId: String?, note: String?): ApiResult<Message>
    suspend fun deleteDocument(id: String): ApiResult<Message>
    /**
     * Takes a single filter, unlike the two-date getMonthCounts under banking, and both return
     * List<MonthCount>.
     */
    suspend fun getMonthCounts(filter: String?): ApiResult<List<MonthCount>>
    suspend fun getExpenseCategories(): ApiResult<List<ExpenseCategory>>
    suspend fun getFacilities(): ApiResult<List<Facility>>
}
