package app.api

import androidx.paging.PagingData
import app.history.ConfigCache
import app.history.ConfigEntry
import app.history.CymeVioShiftSource
import app.history.OptedTransactionsSource
import app.history.TransactionHistorySource
import com.pelnora.melvovan.data.model.*
import kotlinx.coroutines.flow.Flow
import melvovan.api.Result2
import okhttp3.RequestBody
import java.io.File

/**
 * The app-wide repository the view models call. Every call returns Result2: Success with the
 * payload, or Error with the ApiError the failure maps to; none throws. Paged lists come back as
 * a Flow of PagingData over the given paging source.
 */
interface ApiService {
    // session and profile
    suspend fun logout(): Result2<Unit>
    suspend fun refreshToken(): Result2<AuthResponse>
    suspend fun authenticate(phone: String, countryCode: String, otpCode: String, isSessionExpired: Boolean): Result2<AuthResponse>
    suspend fun refreshSession(profileId: String): Result2<AuthResponse>
    suspend fun loginWithToken(tokenQuery: String): Result2<AuthResponse>
    suspend fun uploadBatch(statuses: List<String>, type: String?): Result2<List<MultipleProfile>>
    suspend fun getAppVersion(): Result2<AppVersion>
    suspend fun getPersonalInfo(): Result2<PersonalInfo>
    suspend fun updatePersonalInfo(imageFile: File?, personalInfo: PersonalInfo): Result2<PersonalInfo>
    suspend fun uploadPersonalInfo(userId: String, imageFile: File?): Result2<PersonalInfo>
    suspend fun fetchRecords(key: String, mode: Int, otp: String?, newValue: String?): Result2<PersonalInfo>
    suspend fun searchShifts(mode: Int, otp: String?, id: String?, requestedOtp: String?, isNew: Boolean): Result2<OtpResponse>
    suspend fun updateAddressFor(userId: String, address: CompleteAddress): Result2<PersonalInfo>
    suspend fun saveAddress(address: CompleteAddress): Result2<PersonalInfo>
    suspend fun syncData(): Result2<PersonalInfo>
    suspend fun getFinancialYears(): Result2<List<FinancialYear>>
    suspend fun updateSettings(currentPassword: String, newPassword: String): Result2<Message>
    suspend fun updateNotificationSettings(locationEnabled: Int, notificationsEnabled: Int): Result2<Message>
    suspend fun deleteNotification(deviceId: String): Result2<Message>
    /** Uploads the push (FCM) device token for the signed-in user; DeviceTokenSaver calls it by this name. */
    suspend fun resetPassword(token: String): Result2<Message>
    suspend fun getUnreadCount(): Result2<Int>
    suspend fun getPendingCount(): Result2<Int>
    suspend fun getCountries(): Result2<List<CountryDetails>>
    suspend fun getStates(countryId: String): Result2<List<State>>
    suspend fun getDocumentUrl(timezone: String): Result2<String>

    // shifts
    suspend fun getPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): Result2<CommonResponse<PaginationResponse<List<Shift>>>>
    suspend fun getFilteredShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): Result2<CommonResponse<PaginationResponse<List<Shift>>>>
    suspend fun searchPagedShifts(distance: Int?, lat: Double?, lng: Double?, lowestRate: Int?, highestRate: Int?, startDate: String?, endDate: String?, jobTitleId: String?, sort: String, search: String?, payType: String?, page: Int): Result2<CommonResponse<PaginationResponse<List<Shift>>>>
    suspend fun getNearbyShifts(lat: Double?, lng: Double?, startDate: String, endDate: String): Result2<List<Shift>>
    suspend fun getShiftDetails(shiftId: String, isClinikal: Boolean): Result2<ShiftDetails>
    suspend fun fetchAction(shiftId: String, isClinikal: Boolean): Result2<Action>
    suspend fun submitPostAction(id: String, action: String, fromUser: Boolean, message: String?, lat: Double, lng: Double, timeZoneOffset: String?, isClinikal: Boolean): Result2<PostAction>
    /** The same shift action, under the argument names the home screen passes. */
    suspend fun submitPostAction(sid: String, action: String, navigate: Boolean, reason: String?, lat: Double, lng: Double, timezone: String?, initialLoadFinished: Boolean?): Result2<PostAction> =
        submitPostAction(sid, action, navigate, reason, lat, lng, timezone, initialLoadFinished == true)
    suspend fun getShiftRequests(options: String?, page: Int, past: Boolean): Result2<PaginationResponse<List<ShiftRequest>>>
    suspend fun getDepartmentsOfUnassignedShifts(query: String): Result2<List<DepartmentOfUnassignedShifts>>
    suspend fun getBelteRaShift(date: String): Result2<BelteRaShift>
    suspend fun getBelteRaUnassignedShifts(date: String, departmentId: String?): Result2<List<BelteRaUnassignedShifts>>
    suspend fun getBelteRaShiftApplicant(date: String, shiftPositionId: String, shiftDate: String, token: String): Result2<BelteRaShiftApplicant>
    suspend fun getScheduleCalendarMonth(month: Int, year: Int): Result2<MyScheduleCalendarMonth>
    suspend fun getMyScheduleShifts(ids: List<String>): Result2<List<MyScheduleShift>>
    suspend fun getAgencyDetails(): Result2<FacilityOrAgencyDetails>
    suspend fun getFacilityDetails(): Result2<FacilityOrAgencyDetails>
    suspend fun getJobRequests(): Result2<List<JobRequest>>
    suspend fun respondToJobRequest(jobRequestId: String, approved: Boolean): Result2<JobRequestActionResponse>

    // missed punches
    fun getCymeVioShifts(source: CymeVioShiftSource, type: String, subType: String?): Flow<PagingData<CymeVioShift>>
    suspend fun getCymeVioShift(punchId: String): Result2<CymeVioShift>
    suspend fun getCymeVioHistory(punchId: String): Result2<CymeVioHistory>
    suspend fun getOptions(date: String): Result2<List<cymevio.CymeVioSelectedShift>>
    suspend fun loadData(): Result2<List<Supervisor>>
    suspend fun validateCode(requestId: String): Result2<Message>
    suspend fun confirmCode(requestId: String?): Result2<Message>
    suspend fun submitRequestForm(date: String, supervisorId: String, reasonId: String, clockIn: String?, clockOut: String?): Result2<Message>
    suspend fun updateProfile(supervisorId: String, time: String, remarks: String?, clockIn: String?, clockOut: String?, isSelected: Boolean): Result2<Boolean>
    /** Saves an edited missed-punch request: its supervisor, notes and punches. */
    suspend fun updateCymeVio(requestId: String, fields: Map<String, String>): Result2<Message>

    // time off
    suspend fun getPtoBalance(): Result2<PTOBalance>
    suspend fun getPtoHistory(year: String): Result2<List<PTOHistory>>
    suspend fun getPtoDetails(requestId: String): Result2<PTODetails>
    suspend fun submitApplication(startDate: String, startHalf: String?, endDate: String?, endHalf: String?, message: String?): Result2<Message>
    suspend fun verifyPhone(requestId: String): Result2<Message>

    // notifications, video, chat
    suspend fun getNotifications(page: Int): Result2<PaginationResponse<List<Notification>>>
    suspend fun getUnreadNotificationCount(): Result2<NotificationCount>
    suspend fun submitSelection(ids: List<String>, isRead: Boolean, background: Boolean): Result2<Message>
    suspend fun setConsent(id: String, isAccept: Boolean, isRead: Boolean): Result2<Message>
    suspend fun getVideoToken(videoId: String): Result2<VideoTokenModel>
    suspend fun postMessage(roomName: String, action: String): Result2<Message>

    // credentials
    suspend fun getCredentials(name: String?, location: String?, types: List<String>?): Result2<CredentialModel>
    suspend fun getDocumentBase64(docId: String): Result2<String>
    suspend fun uploadMedia(file: File?, docId: String, title: String?, progress: (Int) -> Unit, list: List<ContactInfo>?, count: String?): Result2<DocUploadResponse>
    suspend fun applyChanges(id: String, expiryDate: String): Result2<Message>
    suspend fun deleteRecord(docId: String): Result2<Message>
    suspend fun uploadAttachment(credentialId: String, flow: String, scrDocType: String, file: File, docsDocType: String, progressCallback: (Int) -> Unit): Result2<CredentialFormAttachment>
    suspend fun submitCredential(attestationComplianceForm: AttestationComplianceForm?, hepBComplianceForm: HepBComplianceForm?, privacyPolicyForm: PrivacyPolicyForm?, hipaaComplianceForm: HipaaComplianceForm?, careProviderForm: CareProviderForm?, preScreeningNoticeForm: PreScreeningNoticeForm?): Result2<Message>
    suspend fun submitForm(credentialId: String, body: RequestBody?): Result2<DocUploadResponse>

    // dependents and benefits
    suspend fun getDependents(): Result2<List<Dependent>>
    suspend fun addDependent(dependent: Dependent): Result2<AddNewDependent>
    suspend fun updateDependent(dependentId: String, dependent: Dependent): Result2<Message>
    suspend fun submitFeedback(dependentId: String): Result2<Message>
    suspend fun getBenefitStats(): Result2<BenefitStats>
    fun getEligibleBenefits(source: ConfigCache): Flow<PagingData<EligibleBenefits>>
    fun getBenefitsHistory(source: ConfigEntry): Flow<PagingData<BenefitsHistory>>
    suspend fun getOptedBenefits(): Result2<List<OptedBenefits>>
    suspend fun getEligiblePlans(benefitId: String): Result2<EligiblePlans>
    suspend fun getEnrolmentOptions(benefitId: String, planId: String): Result2<List<EnrolmentOption>>
    suspend fun getPlanDetails(benefitId: String, planId: String): Result2<PlanDetails>
    suspend fun getOptedBenefitDetails(benefitId: String, optedPlanId: String): Result2<OptedBenefitDetails>
    suspend fun getHistoryBenefitDetails(benefitId: String, planOptedId: String): Result2<HistoryBenefitDetails>
    fun getOptedTransactions(source: OptedTransactionsSource, benefitId: String, planId: String, optedPlanId: String): Flow<PagingData<OptedTransactions>>
    suspend fun selectEnrollmentOption(dependentId: String, planId: String, benefitId: String): Result2<SelectEnrollmentOptionResponse>
    suspend fun submitMultiple(dependentId: String, planId: String, planOptedIds: List<String>): Result2<Message>
    suspend fun uploadReceipt(benefitId: String, planOptedId: String, enrolmentId: String, reason: String, file: File?, dependentIds: List<String>): Result2<ChangeEnrollmentOption>
    suspend fun uploadSignature(benefitId: String, planId: String, docType: String, file: File?): Result2<Message>

    // banking
    suspend fun getAccountStatus(): Result2<AccountStatus>
    suspend fun getBankHome(): Result2<BankHome>
    suspend fun acceptTerms(pin: String): Result2<Message>
    suspend fun getAddress(): Result2<CompleteAddress>
    suspend fun updateAddress(address: CompleteAddress): Result2<Message>
    suspend fun checkIn(): Result2<Message>
    suspend fun getBankTransactions(cursorId: String?, startingDate: String?, endingDate: String?): Result2<NewPaginatedResponse<List<BankTransactions>>>
    suspend fun getBankTransactionDetails(transactionId: String): Result2<BankTransactionDetails>
    suspend fun getControlCenter(): Result2<ControlCenter>
    suspend fun updateAllowTransaction(allow: Boolean): Result2<Message>
    suspend fun checkEligibility(ssn: String): Result2<Message>
    suspend fun approveRequest(pin: String): Result2<Message>
    suspend fun changePassword(newPin: String, oldPin: String): Result2<Message>
    suspend fun getDebitCard(): Result2<DebitCard>
    suspend fun resendCode(status: String): Result2<Message>
    suspend fun setStatus(enabled: Boolean): Result2<Message>
    suspend fun updateLimit(limit: String): Result2<Message>
    suspend fun updateTransactionLimit(limit: String): Result2<Message>
    suspend fun updateCardControls(controls: Map<String, Any>): Result2<Message>
    suspend fun setNotificationFlag(nickname: String, styleId: String, useDefault: Boolean): Result2<Message>
    suspend fun cancelEnrollment(pin: String): Result2<Message>
    suspend fun cancelLeave(encryptedPin: String): Result2<Message>
    suspend fun getKycDocuments(): Result2<KycGovtDocumentResponse>
    suspend fun uploadFiles(documentNumber: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): Result2<KycGovtDocumentResponse>
    suspend fun requestDeletion(docType: String): Result2<Message>
    suspend fun checkStatus(): Result2<Message>
    suspend fun getPreview(isPermanent: Boolean): Result2<KycPreview>
    suspend fun getAchTransactionDetails(transactionId: String): Result2<ACHTransactionDetails>
    suspend fun markAsRead(transactionId: String): Result2<Message>
    suspend fun getMonthCounts(startDate: String?, endDate: String?): Result2<List<MonthCount>>
    suspend fun getTransactions(startDate: String?, page: Int, endDate: String?, status: String?): Result2<PaginationResponse<List<ACHTransaction>>>
    suspend fun getRecipients(): Result2<List<Recipient>>
    suspend fun getPaginatedRecipients(page: Int, search: String?): Result2<PaginationResponse<List<Recipient>>>
    suspend fun addRecipient(accountHolder: String, accountNumber: String, routingNumber: String): Result2<Recipient>
    suspend fun acknowledge(recipientsId: String): Result2<Message>
    suspend fun createPayment(recipientsId: String, description: String, purpose: String?, amount: String, notes: Boolean): Result2<NorviLix>
    suspend fun getMonthlyCounts(startDate: String?, endDate: String?): Result2<List<MonthCount>>
    suspend fun queryRecords(startDate: String?, page: Int, endDate: String?, pageToken: String?): Result2<PaginationResponse<List<CheckDeposit>>>
    suspend fun uploadDocuments(image: String?, frontFile: File?, frontFileName: String?, backFile: File?, backFileName: String?, progress: (Int) -> Unit): Result2<CheckImage>
    suspend fun reportIssue(checkImageId: String, docType: String): Result2<Message>
    suspend fun saveDraft(checkImageId: String, checkNo: String, amount: String): Result2<Message>
    suspend fun getCheckDetails(checkDepositId: String): Result2<CheckDetails>
    suspend fun sendOtp(checkDepositId: String): Result2<Message>
    suspend fun updateStatus(checkDepositId: String): Result2<Message>
    suspend fun getDisputeReasons(): Result2<List<DisputeReason>>
    suspend fun raiseDispute(transactionId: String, reasonId: String, answers: Map<String, String?>, files: List<File>): Result2<Message>

    // pay
    suspend fun getIncomeStats(): Result2<IncomeStats>
    suspend fun getTransactions(page: Int): Result2<PaginationResponse<List<Transaction>>>
    suspend fun getDorroVoStats(): Result2<DorroVoStats>
    suspend fun getCreditRequests(page: Int): Result2<PaginationResponse<List<CreditRequest>>>
    suspend fun fetchToken(amount: String, id: String?): Result2<String>
    fun getTransactionHistory(source: TransactionHistorySource, date: String): Flow<PagingData<TransactionHistory>>
    suspend fun getPaymentDetails(paymentId: String): Result2<PaymentDetails>

    // reimbursements
    suspend fun getReimbursements(page: Int, filter: String?): Result2<PaginationResponse<List<Reimbursement>>>
    suspend fun getReimbursementDetails(id: String): Result2<ReimbursementDetails>
    suspend fun submitClaim(files: List<File>, title: String, expenseCategory: String, expenseDate: String, amount: String, facilityId: String?, note: String?): Result2<Message>
    suspend fun deleteDocument(id: String): Result2<Message>
    suspend fun getMonthCounts(filter: String?): Result2<List<MonthCount>>
    suspend fun getExpenseCategories(): Result2<List<ExpenseCategory>>
    suspend fun getFacilities(): Result2<List<Facility>>
}
