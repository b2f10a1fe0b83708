/*
 * Drives the ACH reimbursement screens: it loads month counts and paged transactions, loads
 * recipients as a full list or in pages filtered by a search term, adds recipients and creates
 * payments. Each public call launches on Dispatchers.IO. It posts Loading or LoadingMore to
 * uiState before the repository call and Loaded after it. A success is posted to a
 * SingleLiveEvent. On an ApiError, the error gets a retryAction that re-runs the same call and is
 * posted to errorLiveData. The transaction and recipient loaders share one page counter and
 * hasMorePages flag, so a refresh call must come before paging through either list.
 */
package app.reimbursement2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.NorviLix
import com.pelnora.melvovan.data.model.ACHTransaction
import com.pelnora.melvovan.data.model.MonthCount
import com.pelnora.melvovan.data.model.Receiver
import com.pelnora.melvovan.data.model.Recipient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import java.util.Calendar

class ReimbursementViewModel(
    val repository: ApiService,
    val preferences: PreferenceStore
) : ViewModel() {

    /**
     * Filters read at request time: searchTerm is used only by loadMoreRecipients, and
     * statusFilter only by getTransactions. A null date reaches the repository as null instead of
     * a yyyy-MM-dd string.
     */
    var searchTerm: String? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var statusFilter: String? = null
    /**
     * Set from whether the last paged response had a non-null next, for either the transaction or
     * the recipient list.
     */
    var hasMorePages = true
    /**
     * Number of the next page to request; it only advances when the response reports a next page.
     */
    private var page = 1
    /**
     * Kept from the last successful loadMonthCounts; a failed request leaves the earlier list in
     * place.
     */
    private var monthCounts: List<MonthCount> = listOf()
    /**
     * Holds every transaction page loaded since the last page-1 response, which replaces it.
     */
    private var transactions: MutableList<ACHTransaction> = mutableListOf()

    sealed class ViewState {
        object Loading : ViewState()
        object LoadingMore : ViewState()
        object Loaded : ViewState()
    }

    private val mutableUiState = MutableLiveData<ViewState>(ViewState.Loaded)

    /**
     * Exposes the same MutableLiveData instance, which starts as Loaded.
     */
    val uiState: MutableLiveData<ViewState> = mutableUiState

    val transactionsLiveData = SingleLiveEvent<List<ACHTransaction>>()

    /**
     * The Boolean is true only when the list is a later page that should be appended;
     * loadRecipients always sends false.
     */
    val recipientsLiveData = SingleLiveEvent<Pair<Boolean, List<Recipient>>>()

    val paymentLiveData = SingleLiveEvent<NorviLix>()

    val messageLiveData = SingleLiveEvent<String>()

    val refreshLiveData = SingleLiveEvent<Boolean>()

    val errorLiveData = SingleLiveEvent<ApiError>()
    val recipientLiveData = SingleLiveEvent<Recipient>()

    var recipients: List<Recipient> = listOf()

    /**
     * Runs only inside the refresh branches of the two paged loaders. It posts its own Loading and
     * Loaded, so a refresh shows two loading cycles. Errors are dropped without being reported.
     */
    private suspend fun loadMonthCounts() {
        val start = startDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd", false) }
        val end = endDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd", false) }
        mutableUiState.postValue(ViewState.Loading)
        val result = repository.getMonthCounts(start, end)
        mutableUiState.postValue(ViewState.Loaded)
        if (result is ApiResult.Success) {
            monthCounts = result.data
            val list = monthCounts.map { it }
            Log.d("ReimbursementViewModel", "list_initiated" + list)
        }
    }

    fun addRecipient(
        accountHolder: String,
        accountNumber: String,
        routingNumber: String
    ) {
        viewModelScope.launch(Dispatchers.IO, block = {
            mutableUiState.postValue(ViewState.Loading)
            val result =
                repository.addRecipient(accountHolder, accountNumber, routingNumber)
            mutableUiState.postValue(ViewState.Loaded)
            if (result is ApiResult.Success) {
                recipientLiveData.postValue(result.data)
            } else if (result is ApiResult.Error) {
                // Retrying re-launches the same request with the original three values.
                result.exception.retryAction =
                    { addRecipient(accountHolder, accountNumber, routingNumber) }
                errorLiveData.postValue(result.exception)
            }
        })
    }

    fun loadTransactions(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = {
            if (isRefresh) {
                loadMonthCounts()
                // The page is reset after the month counts load, so the page-1 request builds
                // headers from fresh counts.
                page = 1
            }
            val start = startDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd", false) }
            val end = endDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd", false) }
            mutableUiState.postValue(
                if (page > 1) ViewState.LoadingMore
                else ViewState.Loading
            )
            val result =
                repository.getTransactions(start, page, end, statusFilter)
            mutableUiState.postValue(ViewState.Loaded)
            if (result is ApiResult.Success) {
                // Computed before page++ changes the counter. Example: page 1 with a non-null next
                // gives loadMore false, replaces the list and sets page to 2. The next call then
                // shows LoadingMore and appends.
                val loadMore = page != 1
                with(result.data) {
                    hasMorePages = next != null
                    if (hasMorePages) {
                        page++
                    }
                    if (loadMore) {
                        transactions.addAll(data)
                    } else {
                        transactions = data.toMutableList()
                    }
                    val list: MutableList<ACHTransaction> = mutableListOf()
                    // groupBy keeps keys in first-seen order, and transactions for the same
                    // yearMonth from different pages fall into one group.
                    val groupedList =
                        transactions.groupBy<ACHTransaction, String?> { it.yearMonth }
                    // Each month's transactions are preceded by a header item holding that month's count
                    groupedList.forEach { (_, u) ->
                        val monthCountLabelItem =
                            monthCounts.firstOrNull { it.yearMonth == u[0].yearMonth }
                        // A header is added only when a MonthCount matches the group's yearMonth.
                        // It is an ACHTransaction with empty strings, the first item's createdAt,
                        // a true flag and the month's count.
                        if (monthCountLabelItem != null) list.add(
                            ACHTransaction(
                                "", "",
                                u[0].createdAt,
                                "", "",
                                Receiver("", ""),
                                "", true,
                                monthCountLabelItem.count
                            )
                        )
                        list.addAll(u)
                    }
                    // The whole regrouped list is posted each time, not just the new page.
                    transactionsLiveData.postValue(list)
                }
            } else if (result is ApiResult.Error) {
                // Retrying reloads as a refresh, starting again from page 1 rather than the page
                // that failed.
                result.exception.isCancelable = false
                result.exception.retryAction = {
                    loadTransactions(true)
                }
                errorLiveData.postValue(result.exception)
            }
        })
    }


    /** Removes a recipient (SendMessageCoroutine's request), with progress, message and error as it posts them. */
    suspend fun deleteRecipient(recipientsId: String) = sendMessage(this, recipientsId)

    fun loadRecipients() {
             // A success keeps the full list in recipients for later reads and posts it as a
             // non-appending list.
             viewModelScope.launch(Dispatchers.IO, block = {
            mutableUiState.postValue(ViewState.Loading)
            val result = repository.getRecipients()
            mutableUiState.postValue(ViewState.Loaded)
            if (result is ApiResult.Success) {
                recipients = result.data
                recipientsLiveData.postValue(Pair(false, result.data))
            } else if (result is ApiResult.Error) {
                result.exception.retryAction = { loadRecipients() }
                errorLiveData.postValue(result.exception)
            }
        })
    }

    fun loadMoreRecipients(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = {
            if (isRefresh) {
                // A refresh here also reloads month counts and resets the page counter that the
                // transaction list uses.
                loadMonthCounts()
                page = 1
            }
            mutableUiState.postValue(ViewState.Loading)
            val result = repository.getPaginatedRecipients(page, searchTerm)
            mutableUiState.postValue(ViewState.Loaded)
            if (result is ApiResult.Success) {
                val loadMore = page != 1
                with(result.data) {
                    hasMorePages = next != null
                    if (hasMorePages) {
                        page++
                    }
                    // Only this page's data is posted and nothing builds up here, so the observer
                    // must append when the flag is true.
                    recipientsLiveData.postValue(Pair(loadMore, data))
                }
            } else if (result is ApiResult.Error) {
                result.exception.isCancelable = false
                result.exception.retryAction = { loadMoreRecipients(true) }
                errorLiveData.postValue(result.exception)
            }
        })
    }

    /** Sends the reviewed payment: the message is the purpose and same-day the notes flag. */
    fun sendPayment(args: norvilix.ReviewPaymentBottomSheetFragmentArgs) =
        createPayment(args.recipient.id, args.description, args.personalMessage, args.amount, args.sameDay)

    /**
     * purpose and notes go to the repository unchanged, and a retry resends the identical values.
     */
    fun createPayment(
        recipientsId: String,
        description: String,
        purpose: String?,
        amount: String,
        notes: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO, block = {
            mutableUiState.postValue(ViewState.Loading)
            val result =
                repository.createPayment(recipientsId, description, purpose, amount, notes)
            mutableUiState.postValue(ViewState.Loaded)
            if (result is ApiResult.Success) {
                paymentLiveData.postValue(result.data)
            } else if (result is ApiResult.Error) {
                result.exception.retryAction = {
                    createPayment(
                        recipientsId,
                        description,
                        purpose,
                        amount,
                        notes
                    )
                }
                errorLiveData.postValue(result.exception)
            }
        })
    }

}
