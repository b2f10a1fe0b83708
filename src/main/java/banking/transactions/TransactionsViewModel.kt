/*
 * Loads bank transactions page by page through a cursor, merges the pages and publishes them
 * grouped by day, with a header row before each day. Each load runs on the IO dispatcher under one
 * mutex, so loads run one at a time. A reset call starts again from page 1 with no cursor. State
 * moves to Loading or LoadingMore before the request and back to Idle after it, and the scroll
 * listener checks that state before asking for more.
 */
package banking.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.BankTransactions
import app.network.error.AppError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import melvovan.api.ApiResult
import app.api.ApiService

class TransactionsViewModel(val repository: ApiService) : ViewModel() {

    /**
     * page is not sent with the request, which uses cursorId. It only chooses LoadingMore over
     * Loading and appending over replacing.
     */
    private var page = 1
    private var cursorId: String? = null
    var hasMore = true
        private set
    var startDate: Calendar? = null
    var endDate: Calendar? = null

    private val mutableState = MutableLiveData<ViewState>(ViewState.Idle)
    val state: LiveData<ViewState> = mutableState

    val mutableTransactions = SingleLiveEvent<List<BankTransactions>>()
    val transactions: LiveData<List<BankTransactions>> get() = mutableTransactions

    val mutableError = SingleLiveEvent<AppError>()
    val error: LiveData<AppError> get() = mutableError

    private var allTransactions: MutableList<BankTransactions> = mutableListOf()

    private val loadMutex = Mutex()

    fun loadTransactions(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { loadMutex.withLock {
            if (reset) {
                page = 1
                cursorId = null
            }
            // A null start or end date is passed on as null.
            val sDate = startDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd",false) }
            val eDate = endDate?.time?.let { DateTimeUtils.formatDate(it, "yyyy-MM-dd",false) }
            mutableState.postValue(if (page > 1) ViewState.LoadingMore else ViewState.Loading)
            val response = repository.getBankTransactions(
                cursorId = cursorId,
                startingDate = sDate,
                endingDate = eDate
            )
            // Idle is posted before the result is handled, so the scroll listener can see Idle
            // before the new rows reach the adapter. The mutex still holds a second load until
            // this one ends.
            mutableState.postValue(ViewState.Idle)
            when (response) {
                is ApiResult.Success -> {
                    val isMoreLoading: Boolean = page != 1
                    response.data.run {
                        // A first page with next true sets page to 2 and stores the returned
                        // cursor. A page with next false keeps the old page and cursor.
                        hasMore = next
                        if (hasMore) {
                            page++
                            this@TransactionsViewModel.cursorId = this.cursorId
                        }
                        if (isMoreLoading) {
                            allTransactions.addAll(this.data)
                        } else {
                            allTransactions = this.data.toMutableList()
                        }
                    }
                    // groupBy keeps the order in which each dateString first appears, and each
                    // header takes its transactionDate from that day's first row.
                    val grouped = allTransactions.groupBy { it.dateString }
                    val result = mutableListOf<BankTransactions>()
                    // Each day starts with a header row carrying that day's date
                    grouped.values.forEach { item ->
                        result.add(
                            BankTransactions(
                                0.0,
                                "",
                                "",
                                item[0].transactionDate,
                                "",
                                true
                            )
                        )
                        result.addAll(item)
                    }
                    mutableTransactions.postValue(result)
                }
                is ApiResult.Error -> {
                    response.exception.run {
                        showDialog = false
                        // A retry always reloads from the first page, and on success it replaces
                        // every page already loaded.
                        retryAction = { loadTransactions(true) }
                        mutableError.postValue(response.exception)
                    }
                }
            }
        } }
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        object LoadingMore : ViewState()
    }
}
