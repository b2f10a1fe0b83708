/*
 * Loads a paged list of check deposits grouped by month and drives a check-image sheet that
 * uploads, deletes and submits images. loadDeposits optionally refreshes monthCounts first, then
 * fetches a page, merges it into deposits and posts a flattened list with month header rows
 * through depositsResult. Uploads replace checkImage with the server's copy, and deleteImage and
 * submitCheck do nothing until that copy has an id. Every failure posts to errorEvent with a
 * retryAction that reruns the same call. Filters, pageNumber, hasMore and checkImage are shared
 * mutable state written from IO coroutines.
 */
package app.reimbursement3

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.CheckDeposit
import com.pelnora.melvovan.data.model.CheckImage
import com.pelnora.melvovan.data.model.MonthCount
import melvovan.api.ApiResult
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReimbursementViewModel(
    val repository: ApiService
) : ViewModel() {

    /**
     * Each network call except uploads and deletes posts Loading before the request and Idle after
     * it; state is this same LiveData under a second name.
     */
    val uiState = MutableLiveData<UiState>(UiState.Idle)
    val state: MutableLiveData<UiState> = uiState

    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var statusFilter: String? = null

    var deposits: MutableList<CheckDeposit> = mutableListOf()
    var monthCounts: List<MonthCount> = listOf()

    val depositsResult = SingleLiveEvent<List<CheckDeposit>>()
    val errorEvent = SingleLiveEvent<ApiError>()
    /**
     * Upload progress as (percent, side), where the side is "front_file" or "back_file".
     */
    val uploadResult = SingleLiveEvent<Pair<Int, String>>()
    val uploadEvent = SingleLiveEvent<Triple<String, File, String>>()
    val uploadFinished = SingleLiveEvent<String>()
    val deleteFinished = SingleLiveEvent<String>()
    val submitMessage = SingleLiveEvent<String>()
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * hasMore follows the response's next link, and pageNumber holds the page the next query asks
     * for.
     */
    var hasMore = true
    var pageNumber = 1

    /**
     * Starts with every field null, so deleteImage and submitCheck return early until an upload
     * succeeds and sets an id.
     */
    var checkImage: CheckImage = CheckImage(null, null, null)

    var frontFile: File? = null
    var frontFileName: String? = null
    var backFile: File? = null
    var backFileName: String? = null

    /** The list filters under the names the filter button hands to ACHFiltersActivity. */
    val isCreditAllowed get() = statusFilter
    val isDebitAllowed get() = startDate
    val isVoidFilterEnabled get() = endDate

    /** The sheet's uploaded check image, as the scan click listeners name it. */
    val depositRequest get() = checkImage
    /**
     * A property named checkImage already compiles to a JVM getter getCheckImage(), so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("checkImageValue")
    fun getCheckImage() = checkImage

    /** Pull-to-refresh: reloads the list (from page 1 when [clear]). */
    fun refresh(clear: Boolean) = loadDeposits(clear)

    /** After a deposit was accepted (its sheet already cleared and closed): reloads the list from page 1. */
    fun setDepositSuccess(success: Boolean) {
        // A false value reloads nothing.
        if (success) {
            loadDeposits(clearPreviousData = true)
        }
    }

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }


    /**
     * Null filter dates go to the API as null; a failed call leaves the previous monthCounts in
     * place, so headers keep old counts or are left out.
     */
    private suspend fun loadMonthCounts() {
        val startStr = startDate?.let {
            DateUtils.formatDate(it.time, "yyyy-MM-dd", false)
        }
        val endStr = endDate?.let {
            DateUtils.formatDate(it.time, "yyyy-MM-dd", false)
        }
        uiState.postValue(UiState.Loading)
        val result = repository.getMonthlyCounts(startDate = startStr, endDate = endStr)
        uiState.postValue(UiState.Idle)
        if (result is ApiResult.Success) {
            monthCounts = result.data
            val stylesList = monthCounts.map { monthCount ->
                monthCount
            }
            Log.d("ReimbursementViewModel", "list_initiated" + stylesList.toString())

        }
    }
    /**
     * The parameters shadow the same-named properties, which this method does not assign. When
     * both files are passed, progress and events are all tagged "front_file" because the front
     * check wins.
     */
    fun uploadImage(
        frontFile: File? = null,
        frontFileName: String? = null,
        backFile: File? = null,
        backFileName: String? = null
    ) {
            viewModelScope.launch(Dispatchers.IO) {
            val check = checkImage
            val result = repository.uploadDocuments(
                image = check.id,
                frontFile = frontFile,
                frontFileName = frontFileName,
                backFile = backFile,
                backFileName = backFileName
            ) { progress ->
                if (frontFile != null) {
                    uploadResult.postValue(Pair(progress, "front_file"))
                } else if (backFile != null) {
                    uploadResult.postValue(Pair(progress, "back_file"))
                }
            }

            if (result is ApiResult.Success) {
                // The server's response replaces the local image, so its id and sides come from
                // the upload result.
                checkImage = result.data
                if (frontFile != null) {
                    uploadEvent.postValue(
                        Triple(
                            first = "front_file",
                            second = frontFile,
                            third = frontFileName ?: ""
                        )
                    )
                } else if (backFile != null) {
                    uploadEvent.postValue(
                        Triple(
                            first = "back_file",
                            second = backFile,
                            third = backFileName ?: ""
                        )
                    )
                }
            } else if (result is ApiResult.Error) {
                // The retry reuses the same files and names.
                result.exception.retryAction = {
                    uploadImage(frontFile, frontFileName, backFile, backFileName)
                }
                // uploadFinished is posted only on failure, before the error, so the UI can stop
                // that side's progress.
                if (frontFile != null) {
                    uploadFinished.postValue("front_file")
                } else if (backFile != null) {
                    uploadFinished.postValue("back_file")
                }
                errorEvent.postValue(result.exception)
            }
        }
    }

   /**
    * reset defaults to clearPreviousData. loadMonthCounts suspends inside this coroutine, so
    * counts are fresh before the page is grouped.
    */
   fun loadDeposits(clearPreviousData: Boolean, reset: Boolean = clearPreviousData) {
    viewModelScope.launch(Dispatchers.IO) {
            if (reset) {
                loadMonthCounts()
                pageNumber = 1
            }
            val startStr = startDate?.let { DateUtils.formatDate(it.time, "yyyy-MM-dd", false) }
            val endStr = endDate?.let { DateUtils.formatDate(it.time, "yyyy-MM-dd", false) }

            uiState.postValue(UiState.Loading)
            // Arguments are passed by position in the order start date, page, end date, status.
            val result = repository.queryRecords(startStr, pageNumber, endStr, statusFilter)
            uiState.postValue(UiState.Idle)

            when (result) {
                is ApiResult.Success -> {
                    // Computed before the increment. For example, a reset call fetches page 1 and,
                    // if next is non-null, moves pageNumber to 2 and replaces the list; the next
                    // call without reset fetches page 2 and appends.
                    val isLoadMore = pageNumber != 1
                    hasMore = result.data.next != null
                    // When there is no next page, pageNumber stays where it is, so callers check
                    // hasMore before asking for more.
                    if (hasMore) pageNumber++

                    if (isLoadMore) {
                        deposits.addAll(result.data.data)
                    } else {
                        deposits = result.data.data.toMutableList()
                    }

                    // Group by month string
                    val grouped = deposits.groupBy { it.yearMonth }
                    val flatList = mutableListOf<CheckDeposit>()

                    // groupBy keeps months in first-appearance order. Each month gets a header row
                    // with empty strings, the first check's createdAt, the header flag true and
                    // the month's count, but only when monthCounts has that yearMonth.
                    grouped.forEach { (_, checksInSection) ->
                        // Find matching month count
                        val countInfo = monthCounts.filter { it.yearMonth == checksInSection[0].yearMonth }
                        // Add a header when the month's count is known
                        if (countInfo.isNotEmpty()) flatList.add(
                            CheckDeposit(
                                "",
                                "",
                                checksInSection[0].createdAt,
                                "",
                                "",
                                "",
                                "",
                                true,
                                countInfo[0].count
                            )
                        )
                        flatList.addAll(checksInSection)
                    }

                    // The whole accumulated list is posted, not just the new page.
                    depositsResult.postValue(flatList)
                }
                is ApiResult.Error -> {
                    // List load errors are marked not to show a dialog, and the retry reloads from
                    // page 1 whatever page failed.
                    result.exception.showDialog = false
                    result.exception.retryAction = {
                        loadDeposits(true)
                    }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    fun deleteImage(docType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without an uploaded image id nothing is sent and no event is posted.
            val checkImageId = checkImage.id ?: return@launch
            val result = repository.reportIssue(checkImageId, docType)
            if (result is ApiResult.Success) {
                // Any other docType clears nothing locally, but deleteFinished is still posted
                // with it.
                if (docType == "front_file") {
                    checkImage.checkFront = null
                    frontFile = null
                    frontFileName = null
                } else if (docType == "back_file") {
                    checkImage.checkBack = null
                    backFile = null
                    backFileName = null
                }
                deleteFinished.postValue(docType)
            } else if (result is ApiResult.Error) {
                result.exception.retryAction = {
                    deleteImage(docType)
                }
                errorEvent.postValue(result.exception)
            }
        }
    }

    /**
     * checkNo and amount go to the server as the raw strings passed in; on success the server's
     * message is posted for the UI to show.
     */
    fun submitCheck(checkNo: String, amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val checkImageId = checkImage.id ?: return@launch
            uiState.postValue(UiState.Loading)
            val result = repository.saveDraft(checkImageId, checkNo, amount)
            uiState.postValue(UiState.Idle)
            if (result is ApiResult.Success) {
                submitMessage.postValue(result.data.message)
            } else if (result is ApiResult.Error) {
                result.exception.retryAction = {
                    submitCheck(checkNo, amount)
                }
                errorEvent.postValue(result.exception)
            }
        }
    }
}
