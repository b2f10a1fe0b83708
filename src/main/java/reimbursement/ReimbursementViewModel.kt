/*
 * Backs the reimbursement screens. On creation it fetches expense categories and facilities; on
 * request it pages through claims, loads one claim with its badge style, and submits or withdraws
 * claims, each in a viewModelScope coroutine on Dispatchers.IO that reports through postValue. The
 * claim list path shares filter, page, hasMore, items and monthCounts: loadReimbursements(true)
 * fetches month counts and restarts at page 1, and later calls with false append the next page.
 * Each result is regrouped by yearMonth with a count header row before every month. Failures post
 * an ApiError whose retry closure repeats the same call, and the later members expose the same
 * state under further names.
 */
package reimbursement

import android.util.Log
import com.melvovan.nurseapp.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.pelnora.melvovan.data.model.ExpenseCategory
import com.pelnora.melvovan.data.model.Facility
import com.pelnora.melvovan.data.model.MonthCount
import com.pelnora.melvovan.data.model.Reimbursement
import com.pelnora.melvovan.data.model.ReimbursementDetails
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult as Result
import storage.PreferenceStore
import java.io.File
import java.util.Date

/**
 * The repository serves every network call here, while preferences is read only for the nurse
 * type.
 */
class ReimbursementViewModel(
   private val repository: ApiService,
   private val preferences: PreferenceStore
) : ViewModel() {

   /**
    * Idle and Loading bracket the list, details and first submit calls; Success and Failed are
    * posted only by the form-based submitReimbursement, and the other overload returns to Idle on
    * either outcome.
    */
   sealed class UiState {
       object Idle: UiState()
       object Loading: UiState()
       /** A claim was submitted (the create screen closes). */
       object Success: UiState()
       /** Submitting a claim failed. */
       object Failed: UiState()
   }

   /**
    * Sent to both getMonthCounts and getReimbursements and also written through statusFilter and
    * status; a change only takes effect on the next request, and only loadReimbursements(true)
    * also refetches counts and resets page.
    */
   var filter: String? = null

   var lastUpdated: Date? = null

   /**
    * False once a page arrives without a next link; callers read it through hasNextPage.
    */
   var hasMore: Boolean = true
   /**
    * The next page to request, advanced only when a response has a next link: page 1 with next set
    * moves it to 2, and page 2 with next null leaves it at 2 and clears hasMore.
    */
   var page = 1

   /**
    * Filled by the init coroutines; these stay empty until those finish and keep emptyList if a
    * request fails.
    */
   var expenseCategories: List<ExpenseCategory> = emptyList()
   var facilities: List<Facility> = emptyList()
   /**
    * Replaced by loadMonthCounts on success only, so a failed refresh keeps the previous counts
    * for the header rows.
    */
   var monthCounts: List<MonthCount> = emptyList()

   private val _uiState: MutableLiveData<UiState> = MutableLiveData(UiState.Idle)
   val uiState: LiveData<UiState> = _uiState

   /**
    * Every claim loaded so far across pages, without headers; replaced when page 1 arrives and
    * appended to for later pages.
    */
   private var items = mutableListOf<Reimbursement>()

   /**
    * Receives the derived list with month header rows, never items itself.
    */
   val reimbursementList = SingleLiveEvent<List<Reimbursement>>()
   val details = SingleLiveEvent<ReimbursementDetails>()

   /**
    * Shared by every failing call; each posted ApiError has its retry set first.
    */
   val error = SingleLiveEvent<ApiError>()
   val message = SingleLiveEvent<String>()
   /**
    * True while deleteReimbursement runs, false after either outcome.
    */
   val deleting = SingleLiveEvent<Boolean>()

   /**
    * The two requests run as independent coroutines, so neither waits for the other, and errors
    * from both are dropped.
    */
   init {
       viewModelScope.launch(Dispatchers.IO) {
           when (val response = repository.getExpenseCategories()) {
               is Result.Success -> {
                   expenseCategories = response.data
               }

               is Result.Error -> {}
           }
       }

       viewModelScope.launch(Dispatchers.IO) {
           when (val response = repository.getFacilities()) {
               is Result.Success -> {
                   facilities = response.data
               }

               is Result.Error -> {

               }
           }
       }

   }

   /**
    * Suspends inside the coroutine of loadReimbursements, so the counts are in place before the
    * page request builds its header rows. It leaves uiState Idle on both outcomes, and
    * loadReimbursements then posts Loading again.
    */
   private suspend fun loadMonthCounts() {
       _uiState.postValue(UiState.Loading)
       when (val response = repository.getMonthCounts(filter)) {
           is Result.Success -> {
               _uiState.postValue(UiState.Idle)
               monthCounts = response.data
               // Logs items, not the counts just loaded.
               Log.d("ReimbursementViewModel","list_initiated"+ items.map {
                   it
               })

           }

           is Result.Error -> {
               _uiState.postValue(UiState.Idle)
           }
       }
   }


   /**
    * Sends the claim with the caller's strings as given and posts the server message; unlike the
    * form overload it leaves uiState Idle on success and does not touch files.
    */
   fun submitReimbursement(
       files: List<File>,
       title: String,
       expenseCategory: String,
       expenseDate: String,
       amount: String,
       facilityId: String?,
       note: String?
   ) {
       viewModelScope.launch(Dispatchers.IO) {
           _uiState.postValue(UiState.Loading)
           when (
               val response = repository.submitClaim(
                   files, title, expenseCategory, expenseDate, amount, facilityId, note
               )
           ) {
               is Result.Success -> {
                   _uiState.postValue(UiState.Idle)
                   message.postValue(response.data.message)
               }

               is Result.Error -> {
                   _uiState.postValue(UiState.Idle)
                   // The closure relaunches this whole call with the same captured arguments.
                   response.exception.retry = {
                       submitReimbursement(
                           files, title, expenseCategory,
                           expenseDate, amount, facilityId, note
                       )
                   }
                   error.postValue(response.exception)
               }
           }
       }
   }

   fun loadReimbursementDetails(id: String) {
       viewModelScope.launch(Dispatchers.IO) {
           _uiState.postValue(UiState.Loading)
           when (val response = repository.getReimbursementDetails(id)) {
               is Result.Success -> {
                   _uiState.postValue(UiState.Idle)
                   details.postValue(response.data)
                   // Posted right after the claim, so the badge style follows each successful
                   // load; for example "ACCEPTED" gets the same style as "APPROVED".
                   reimbursementState.postValue(StatusStyle.of(response.data.status))
               }

               is Result.Error -> {
                   _uiState.postValue(UiState.Idle)
                   // Set to false here and in the list load, but not for submit or delete errors.
                   response.exception.visible = false
                   response.exception.retry = {
                       loadReimbursementDetails(id)
                   }
                   error.postValue(response.exception)
               }
           }
       }
   }

   /**
    * With refresh, the month counts are awaited and page is reset to 1 before the request; without
    * it, the page held in page is fetched and added to items.
    */
   fun loadReimbursements(refresh: Boolean) {
       viewModelScope.launch(Dispatchers.IO) {
           if (refresh)
           {
               loadMonthCounts()
               page = 1
           }
           Log.d("ReimbursementViewModel","flow_redirected"+items)
           // Built fresh on each call from all of items, so every post carries all loaded pages,
           // not only the new one.
           val list : MutableList<Reimbursement> = mutableListOf()
           _uiState.postValue(UiState.Loading)
           when (val response = repository.getReimbursements(page, filter)) {
               is Result.Success -> {
                   _uiState.postValue(UiState.Idle)
                   // Taken before page is advanced, so it describes the page just fetched: after
                   // page 1, append is false and items is replaced even if page then becomes 2.
                   val append = (page != 1)

                   hasMore = response.data.next != null
                   if (hasMore) {
                       page++
                   }
                   if (append) {
                       items.addAll(response.data.data)
                   } else {
                       items = response.data.data.toMutableList()
                   }

                   // groupBy keeps months in the order their first claim appears in items, and
                   // claims in their order within each month, so a month split across pages still
                   // forms one group.
                   val res = items.groupBy{it.yearMonth}

                   Log.d("ReimbursementViewModel","list_called"+items)
                   // Each month's entries are preceded by a header row carrying that month's count
                   res.forEach { (_, group) ->
                       val countI = monthCounts.filter {
                           // A month without a matching entry in monthCounts (their load failed)
                           // gets no header.
                           it.yearMonth == group[0].yearMonth
                       }
                       // The header is a placeholder Reimbursement carrying the group's first
                       // requestedDate, the true flag and the month's server count, which can
                       // exceed the claims loaded so far, as with 3 loaded claims under a count of
                       // 5.
                       if (countI.isNotEmpty()) list.add(Reimbursement("","","","",group[0].requestedDate,"","",true, countI[0].count))
                       list.addAll(group)
                   }
                   reimbursementList.postValue(list)
               }

               is Result.Error -> {
                   _uiState.postValue(UiState.Idle)
                   response.exception.visible = false
                   // Always retries with a refresh, so a failed later page restarts from page 1.
                   response.exception.retry = {
                       loadReimbursements(true)
                   }
                   error.postValue(response.exception)
               }
           }
       }
   }

   fun deleteReimbursement(id: String) {
       viewModelScope.launch(Dispatchers.IO) {
           deleting.postValue(true)
           // The same request onWithdrawClicked uses, reported here through deleting instead of
           // isLoading.
           when (val response = repository.deleteDocument(id)) {
               is Result.Success -> {
                   deleting.postValue(false)
                   message.postValue(response.data.message)
               }

               is Result.Error -> {
                   deleting.postValue(false)
                   response.exception.retry = {
                       deleteReimbursement(id)
                   }
                   error.postValue(response.exception)
               }
           }
       }
   }


   // The same state under the names the list, filter, details and create screens read it by.

   val reimbursements get() = reimbursementList
   /**
    * These aliases return the same objects as above; state, errorState and errors hold no separate
    * state.
    */
   val state: LiveData<UiState> get() = uiState
   val errorState get() = error
   val errors get() = error
   /**
    * Read at each access, so it reflects the latest page result.
    */
   val hasNextPage: Boolean get() = hasMore
   /**
    * statusFilter and status both read and write filter.
    */
   var statusFilter: String?
       get() = filter
       set(value) { filter = value }
   var status: String?
       get() = filter
       set(value) { filter = value }

   /** This view model itself, for the filter sheet that reads it as a lazy value. */
   val value: ReimbursementViewModel get() = this

   val reimbursementDetails get() = details
   /**
    * Only onWithdrawClicked posts to it.
    */
   val isLoading = MutableLiveData<Boolean>()
   /** Posted once a claim is withdrawn; the details screen then closes. */
   val cancelled = SingleLiveEvent<Unit>()
   /** The last success message of a submitted claim. */
   val successMessage get() = message

   /** The nurse type ("IN" nurses add claims without a facility). */
   val countryCode = MutableLiveData(preferences.nurseType)

   /** The nurse type as the details screen asks for its "language" ("EN" shows the facility). */
   val languageStore = LanguageStore()

   inner class LanguageStore {
       // Reads preferences on each call, whereas countryCode holds the value read at construction.
       fun currentLanguage(): String? = preferences.nurseType
   }

   /** The receipts picked for a new claim. */
   val files = mutableListOf<File>()

   /**
    * Queues a receipt for the form submit; the path is not checked here.
    */
   fun addFile(path: String) {
       files.add(File(path))
   }

   /** Withdraws the claim (deleteReimbursement); the details screen closes once it is done. */
   fun onWithdrawClicked(id: String) {
       // Uses the same delete request as deleteReimbursement, but reports progress on isLoading
       // and also posts cancelled on success.
       viewModelScope.launch(Dispatchers.IO) {
           isLoading.postValue(true)
           val response = repository.deleteDocument(id)
           // Cleared before the outcome is handled, so progress ends on both paths.
           isLoading.postValue(false)
           when (response) {
               is Result.Success -> {
                   message.postValue(response.data.message)
                   cancelled.postValue(Unit)
               }
               is Result.Error -> {
                   response.exception.retry = { onWithdrawClicked(id) }
                   error.postValue(response.exception)
               }
           }
       }
   }

   /**
    * Submits a claim from the create form: the picked receipts, the chosen facility and category,
    * the expense date as shown ("d MMM yyyy") sent as "yyyy-MM-dd".
    */
   fun submitReimbursement(
       facility: Facility?,
       expenseTitle: String,
       amount: String,
       category: String?,
       additionalNotes: String,
       date: String
   ) {
       viewModelScope.launch(Dispatchers.IO) {
           _uiState.postValue(UiState.Loading)
           // If reformatting yields null, the date string is sent unchanged.
           val expenseDate = app.network.error.DateTimeUtils.reformatTimestamp(date, "yyyy-MM-dd", "d MMM yyyy", false) ?: date
           val response = repository.submitClaim(
               files.toList(), expenseTitle, category.orEmpty(), expenseDate, amount, facility?.id, additionalNotes
           )
           when (response) {
               is Result.Success -> {
                   // The sent receipts are not the next claim's.
                   files.clear()
                   // The message is posted before Success, which closes the create screen.
                   message.postValue(response.data.message)
                   _uiState.postValue(UiState.Success)
               }
               is Result.Error -> {
                   // A retry rereads files when it runs, so receipts added after the failure are
                   // sent too.
                   response.exception.retry = {
                       submitReimbursement(facility, expenseTitle, amount, category, additionalNotes, date)
                   }
                   error.postValue(response.exception)
                   _uiState.postValue(UiState.Failed)
               }
           }
       }
   }

   /** Reloads the claim (loadReimbursementDetails), as after a withdrawal is confirmed. */
   fun loadDetails(id: String) = loadReimbursementDetails(id)

   fun addFile(file: File?) {
       // A null file is ignored.
       file?.let { files.add(it) }
   }

   /** The expense date picked on the create form. */
   var expenseDate: Date? = null

   /** The lists and nurse type under the names the create form's helpers read them by. */
   val categories: List<ExpenseCategory> get() = expenseCategories
   /**
    * Same LiveData as countryCode.
    */
   val country get() = countryCode

   /** How a claim's status is shown: the badge tint, its text and the text colour. */
   data class StatusStyle(val color: Int, val statusRes: Int, val textColorRes: Int) {
       companion object {
           /**
            * Matching is exact and case-sensitive: any other value, lower-case "pending" included,
            * gets the grey style with the pending text, and REJECTED and CANCELLED share the error
            * tint.
            */
           fun of(status: String) = when (status) {
               "PENDING" -> StatusStyle(R.color.colorYellow, R.string.pending, R.color.colorAccent)
               "APPROVED", "ACCEPTED" -> StatusStyle(R.color.colorGreen, R.string.approved, R.color.colorWhite)
               "REJECTED" -> StatusStyle(R.color.colorError, R.string.rejected, R.color.colorWhite)
               "CANCELLED" -> StatusStyle(R.color.colorError, R.string.withdrawn, R.color.colorWhite)
               else -> StatusStyle(R.color.colorGrey, R.string.pending, R.color.colorWhite)
           }
       }
   }

   /** The loaded claim's status as shown on its badge (posted with each loaded claim). */
   val reimbursementState = MutableLiveData<StatusStyle>()
}
