/*
 * Holds the dashboard's data and load states, split into two groups that the pair posted to
 * refreshTrigger starts. The first flag loads income stats and pages from getTransactions, which
 * go to transactions; the second loads DorroVo stats and pages from getCreditRequests, which go to
 * creditRequests. Each loader posts Loading, awaits the repository, posts Idle, then posts the
 * data or an error whose retryAction reloads its whole group. Separately, a transaction history
 * paging stream is rebuilt whenever a new source is set, filtered by selectedDate.
 */
package app.dashboard

import android.content.Context
import melvovan.api.ApiResult
import app.api.ApiService
import app.history.TransactionHistorySource
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SingleLiveEvent
import app.network.error.UnprocessableEntityError
import app.network.error.formatDate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DorroVoStats
import com.pelnora.melvovan.data.model.CreditRequest
import com.pelnora.melvovan.data.model.IncomeStats
import com.pelnora.melvovan.data.model.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.paging.cachedIn
import java.util.Calendar
import java.util.Date

class DashboardViewModel(private val repository: ApiService) : ViewModel() {
    private val incomeLoadState                       = MutableLiveData<UiState>(UiState.Idle)
    /**
     * Each "Live" property is the same MutableLiveData instance as its partner, so a write through
     * either name reaches the same observers.
     */
    val incomeLoadStateLive: MutableLiveData<UiState> = incomeLoadState
    val creditRequestsLoadState                       = MutableLiveData<UiState>(UiState.Idle)
    val creditRequestsLoadStateLive: MutableLiveData<UiState> = creditRequestsLoadState
    val creditStatsLoadState                          = MutableLiveData<UiState>(UiState.Idle)
    val creditStatsLoadStateLive: MutableLiveData<UiState> = creditStatsLoadState
    val transactionsLoadState                         = MutableLiveData<UiState>(UiState.Idle)
    val transactionsLoadStateLive: MutableLiveData<UiState> = transactionsLoadState
    val submitLoadState                               = MutableLiveData<UiState>(UiState.Idle)
    val submitLoadStateLive: MutableLiveData<UiState> = submitLoadState

    val incomeStats                                   = SingleLiveEvent<IncomeStats>()
    /**
     * The Boolean is true when the list came from page 2 or later, so it should be appended rather
     * than replace what is shown.
     */
    val transactions                                  = SingleLiveEvent<Pair<List<Transaction>, Boolean>>()
    val incomeError                                   = SingleLiveEvent<ApiError>()

    val creditStatsData                               = SingleLiveEvent<DorroVoStats>()
    val creditRequests                                = SingleLiveEvent<Pair<List<CreditRequest>, Boolean>>()
    val creditRequestsError                           = SingleLiveEvent<ApiError>()

    val submitResult                                  = MutableLiveData<Pair<String, Boolean>>()  // text, isSuccess
    val submitError                                   = SingleLiveEvent<ApiError>()

    /**
     * first reloads the income group and second the credit group; (true, true) reloads all four.
     */
    val refreshTrigger                                = MutableLiveData<Pair<Boolean, Boolean>>()

    var dorroVoStats: DorroVoStats?             = null
    /**
     * Both flags start true and are reset after each successful page from whether the response's
     * next is null.
     */
    var hasMoreCreditRequests                         = true
    /**
     * Next page to request: set to 1 on reset and advanced only when the response has a next page,
     * so after the last page a further load requests that same page again.
     */
    private var creditRequestsPage                    = 1
    var hasMoreTransactions                           = true
    private var transactionsPage                      = 1

    val pagingSource = MutableLiveData<TransactionHistorySource>()
    /**
     * Read only when a new paging source arrives, so changing the date alone does not rebuild
     * transactionsPaged.
     */
    var selectedDate: Date? = null
        set

    val selectedDateLive = MutableLiveData<Pair<Date, String>>()

    /**
     * Each new source gets a fresh paging stream for the selected date as yyyy-MM-dd, or today if
     * none is set; cachedIn keeps loaded pages for as long as viewModelScope lives.
     */
    val transactionsPaged = pagingSource.switchMap { source ->
        val date = selectedDate ?: Calendar.getInstance().time
        repository.getTransactionHistory(source, formatDate(date, "yyyy-MM-dd", false))
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    init {
        // Runs for every value posted to refreshTrigger, with no lifecycle owner to stop it.
        refreshTrigger.observeForever(Observer<Pair<Boolean, Boolean>> {
            if (it.first)  { loadIncomeStats(); loadCreditRequests(reset = true) }
            if (it.second) { loadCreditStats(); loadTransactions(reset = true) }
        })
    }

    /**
     * Requests a token for the amount and optional id; a success posts the returned text with
     * true.
     */
    fun submitRequest(context: Context, amount: String, id: String?) {
        viewModelScope.launch {
            submitLoadState.postValue(UiState.Loading)
            val result = repository.fetchToken(amount, id)
            submitLoadState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> submitResult.postValue(Pair(result.data, true))

                is ApiResult.Error   -> {
                    val ex  = result.exception
                    // The retry repeats the same request with the same context, amount and id.
                    ex.retryAction = { submitRequest(context, amount, id) }

                    // These three error types go to submitError; any other error is posted to
                    // submitResult with its localizedMessage and false.
                    if (ex is NetworkError || ex is UnprocessableEntityError || ex is NotFoundError) {
                        submitError.postValue(ex)
                    } else {
                        val msg = when (ex) {
                            is NetworkError -> context.getString(R.string.internet_error)
                            is UnprocessableEntityError -> context.getString(R.string.something_went_wrong)
                            is NotFoundError -> context.getString(R.string.try_again_error)
                            else -> ex.localizedMessage
                        }

                        submitResult.postValue(Pair(msg, false))
                    }
                }
            }
        }
    }

    /**
     * Loads one page of credit requests and publishes it with its load-more flag; reset restarts
     * from page 1.
     */
    fun loadTransactions(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (reset) transactionsPage = 1
            transactionsLoadState.postValue(UiState.Loading)
            val result = repository.getCreditRequests(transactionsPage)
            transactionsLoadState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> {
                    // Computed before the counter advances: the first call uses page 1, giving
                    // false, and moves to page 2 if next exists; the next call gives true.
                    val isLoadMore = transactionsPage > 1
                    val data       = result.data
                    hasMoreTransactions = data.next != null
                    if (hasMoreTransactions) transactionsPage++
                    creditRequests.postValue(data.data to isLoadMore)
                }

                is ApiResult.Error   -> {
                    // A failure here retries both credit-group loads, not just this page.
                    result.exception.retryAction = { loadCreditStats(); loadTransactions(reset = true) }
                    creditRequestsError.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Fetches DorroVo stats; failures are reported on creditRequestsError, the same channel as
     * credit request page errors.
     */
    fun loadCreditStats() {
        viewModelScope.launch(Dispatchers.IO) {
            creditStatsLoadState.postValue(UiState.Loading)
            val result = repository.getDorroVoStats()
            creditStatsLoadState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> creditStatsData.postValue(result.data)
                is ApiResult.Error   -> {
                    // Marked not retryable, but retryAction is still set, so whether a retry is
                    // offered depends on the consumer of the error.
                    result.exception.isRetryable = false
                    result.exception.retryAction = { loadCreditStats(); loadTransactions(reset = true) }
                    creditRequestsError.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Fetches income stats; a failure reloads the whole income group on retry.
     */
    fun loadIncomeStats() {
        viewModelScope.launch(Dispatchers.IO) {
            incomeLoadState.postValue(UiState.Loading)
            val result = repository.getIncomeStats()
            incomeLoadState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> incomeStats.postValue(result.data)
                is ApiResult.Error   -> {
                    result.exception.isRetryable = false
                    result.exception.retryAction = { loadIncomeStats(); loadCreditRequests(reset = true) }
                    incomeError.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Loads one page from getTransactions into transactions, with the same page and load-more
     * rules as loadTransactions.
     */
    fun loadCreditRequests(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (reset) creditRequestsPage = 1
            creditRequestsLoadState.postValue(UiState.Loading)
            val result = repository.getTransactions(creditRequestsPage)
            creditRequestsLoadState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> {
                    val isLoadMore         = creditRequestsPage > 1
                    val data               = result.data
                    hasMoreCreditRequests  = data.next != null
                    if (hasMoreCreditRequests) creditRequestsPage++
                    transactions.postValue(data.data to isLoadMore)
                }

                is ApiResult.Error   -> {
                    result.exception.isRetryable = false
                    result.exception.retryAction = { loadIncomeStats(); loadCreditRequests(reset = true) }
                    // Page errors here share incomeError with the income stats call.
                    incomeError.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; each call rebuilds the paging
     * stream.
     */
    fun setPagingSource(newSource: TransactionHistorySource) {
        pagingSource.value = newSource
    }

    /**
     * Only tracks whether a call is in flight; outcomes and errors travel through the separate
     * event properties.
     */
    sealed class UiState {
        object Idle    : UiState()
        object Loading : UiState()
    }
}
