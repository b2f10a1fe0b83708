/*
 * Holds the credential checklist and upload state for the upload sheet, exposed as LiveData and
 * one-shot SingleLiveEvents. fetchCredentials moves the state from loading to idle to success and
 * stores the reviewer id in preferences; init clears that id first. uploadDocument sends a file,
 * or a title and references, through ApiService, reporting either per-row progress on uploadResult
 * or a blocking progress event. It can then chain into updateExpiryDate, which sends the date held
 * in tomorrowDateText. Each failure gets a retry lambda on its ApiError before it is emitted.
 */
package app.dalvarex

import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.pelnora.melvovan.data.model.ContactInfo
import com.pelnora.melvovan.data.model.DocumentData
import app.network.error.ApiError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import app.network.error.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import storage.PreferenceStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class CredentialUploadViewModel(
    val credentialRepository: ApiService,
    val userPreferences: PreferenceStore
) : ViewModel() {

    /**
     * Starts idle, so observers get a state before any fetch runs.
     */
    private val _credentialState =
        MutableLiveData<CredentialUploadState>(CredentialUploadState.CredentialIdleState)
    val credentialStateLiveData: LiveData<CredentialUploadState> = _credentialState

    private val _uploadResult =
        MutableLiveData<ValueHolder<DocUploadEvent>>(ValueHolder(DocUploadEvent.EmptyDocUploadEvent))
    val uploadResultLiveData: LiveData<ValueHolder<DocUploadEvent>> = _uploadResult

    private val _progressEvent =
        MutableLiveData<ValueHolder<ProgressEvent>>(ValueHolder(ProgressEvent.HideProgressEvent))
    val progressEventLiveData: LiveData<ValueHolder<ProgressEvent>> = _progressEvent

    val notificationStateLiveData =
        MutableLiveData<ValueHolder<DismissCallbackLambda.CheckboxViewHolder>>(ValueHolder(
            DismissCallbackLambda.CheckboxViewHolder))
    val notificationState get() = notificationStateLiveData


    val dismissEvent = SingleLiveEvent<Unit>()

    private val _successEvent = SingleLiveEvent<Unit>()
    /**
     * successEventLiveData and successEvent both expose the same event instance.
     */
    val successEventLiveData = _successEvent
    val successEvent get() = _successEvent
    private val _errorEvent = SingleLiveEvent<ApiError>()
    val errorEvent = _errorEvent
    /** Raised when the file picker is opened for a document whose status is UNAVAILABLE. */
    val _fileSelectedError = SingleLiveEvent<Unit>()

    /**
     * Search filters that fetchCredentials passes unchanged to getCredentials, read at each call.
     */
    var searchName: String? = null
    var searchLocation: String? = null
    var selectedTypes: List<String>? = null
    var tomorrowDateText: String
    /** Alias of tomorrowDateText (d MMM yyyy) used by the date picker callback. */
    var selectedDate: String?
        get() = tomorrowDateText
        set(value) { tomorrowDateText = value ?: "" }
    /** Mutable view of uploadResultLiveData for callers posting from the background. */
    val uploadResult get() = _uploadResult
    /**
     * Written by the listener when a row's document is picked.
     */
    var selectedDocument: DocumentData? = null
    var selectedIndex = 0
    var isNoExpiry = false
    /** Set by the upload sheet's document list: every row is complete. */
    var documentsValid = false

    var cameraImageUri: Uri? = null

    init {
        // Tomorrow in the device locale. Calendar.add rolls over month and year ends, so the last
        // day of a year gives the first day of the next.
        val dateFormat = SimpleDateFormat("d MMM yyyy", java.util.Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrowDate = calendar.time
        tomorrowDateText = dateFormat.format(tomorrowDate)

        // Clears the stored reviewer id, so the key stays null until fetchCredentials succeeds.
        userPreferences.preferences.edit {
            putString("credential_facility_id/melvovan_id", null)
        }
    }


    /** Pull-to-refresh on the checklist: fetches the credentials again. */
    fun refresh() = fetchCredentials()

    fun fetchCredentials() {
        // Set before the coroutine starts, so observers see loading at once.
        _credentialState.value = CredentialUploadState.CredentialLoadingState
        viewModelScope.launch(Dispatchers.Main) {
            when (val response =
                credentialRepository.getCredentials(searchName, searchLocation, selectedTypes)) {
                is ApiResult.Success -> {
                    // Observers get Idle and then, 100 ms later, either Success with the
                    // credentials or the error event.
                    _credentialState.value = CredentialUploadState.CredentialIdleState
                    delay(100L)
                    userPreferences.preferences.edit { putString("credential_facility_id/melvovan_id", response.data.reviewerId) }
                    _credentialState.value =
                        CredentialUploadState.CredentialSuccess(response.data)
                }

                is ApiResult.Error -> {
                    _credentialState.value = CredentialUploadState.CredentialIdleState
                    delay(100L)
                    // handled is reset to false. retry re-runs fetchCredentials, which reads the
                    // filter fields as they are at that time.
                    response.exception.handled = false
                    response.exception.retry = { fetchCredentials() }
                    _errorEvent.value = response.exception
                }
            }
        }
    }
    /**
     * Sends tomorrowDateText for the credential after DateTimeUtils converts it between the "d MMM
     * yyyy" and "yyyy-MM-dd" patterns; a null result is sent as an empty string. The progress
     * event is shown for the call and hidden on both outcomes.
     */
    fun updateExpiryDate(id:String){
        viewModelScope.launch(Dispatchers.Main) {
            _progressEvent.value = ValueHolder(ProgressEvent.ShowProgressEvent)
            val date  = DateTimeUtils.reformatTimestamp(tomorrowDateText,"yyyy-MM-dd","d MMM yyyy", false) ?: ""
            when (val response = credentialRepository.applyChanges(id, date)) {
                is ApiResult.Success -> {
                    _progressEvent.value = ValueHolder(ProgressEvent.HideProgressEvent)
                    _successEvent.value = Unit
                }

                is ApiResult.Error -> {
                    _progressEvent.value = ValueHolder(ProgressEvent.HideProgressEvent)
                    response.exception.retry = { updateExpiryDate(id) }
                    _errorEvent.value = response.exception
                }
            }
        }

    }

    /**
     * The upload sheet's picked file for document [index] (its id) at row [indexInAdapter] of the
     * credential [credentialId]; the server works out the type, so [fileMimeType] is only checked
     * by the sheet.
     */
    fun uploadDocument(selectedFile: File, index: String, indexInAdapter: Int, fileMimeType: String?, credentialId: String) =
        uploadDocument(file = selectedFile, docId = index, index = indexInAdapter, isNoExpiry = false, id = credentialId)

    /**
     * The save button's upload: the text [title] and [list] of references for document [docId] in
     * row [file]; a document whose expiry is required then has its expiry date updated.
     */
    fun uploadDocument(selectedFile: File?, title: String?, docId: String, file: Int, list: List<ContactInfo>?, isExpiryRequired: Boolean, credentialId: String) =
        uploadDocument(selectedFile, title, docId, file, list, isNoExpiry = isExpiryRequired, id = credentialId)

    /**
     * A plain file upload passes only file, and its success becomes a DocUploadSuccess for row
     * index. Passing a title or a list switches to the save-button path, which uses the blocking
     * progress event and ends with successEvent. With isNoExpiry true, either path ends in
     * updateExpiryDate instead.
     */
    fun uploadDocument(file: File? = null, title: String? = null, docId: String, index: Int, list: List<ContactInfo>? = null, count: String?= null, isNoExpiry:Boolean = false,id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            if (title != null || list!= null) {
                // The blocking progress event is used only when a title or list is given. A plain
                // file upload shows progress only on its row.
                _progressEvent.value = ValueHolder(ProgressEvent.ShowProgressEvent)
            }
            // Each progress report carries index so only that row updates.
            // Reports come from the upload's network thread, so they are posted.
            when (val response = credentialRepository.uploadMedia(file, docId, title, { progress ->
                _uploadResult.postValue(ValueHolder(DocUploadEvent.DocUploadLoading(file, progress, index)))
            }, list, count)) {
                is ApiResult.Success -> {
                    if (title != null|| list!=null) {
                        _progressEvent.value = ValueHolder(ProgressEvent.HideProgressEvent)
                    }
                    // updateExpiryDate emits its own success or error, so neither upload event is
                    // sent here.
                    if(isNoExpiry){
                    updateExpiryDate(id)
                    } else {
                        // For example, file=f with title and list null gives DocUploadSuccess for
                        // that row. A title of "x" gives successEvent.
                        if (title == null && list== null && file!=null) {
                            _uploadResult.value = ValueHolder(DocUploadEvent.DocUploadSuccess(docName = response.data.uploadData, index = index, text = response.data.textData, uploadThumbnail = response.data.uploadThumbnail))
                        }else{
                            _successEvent.value = Unit
                        }
                    }

                }

                is ApiResult.Error -> {
                    if (title != null || list!= null) {
                        _progressEvent.value = ValueHolder(ProgressEvent.HideProgressEvent)
                    }
                    // The retry captures every argument, so it repeats the same upload for the
                    // same row.
                    response.exception.retry = { uploadDocument(file, title, docId, index, list, count,isNoExpiry, id) }
                    // Errors always reach the row as DocUploadError, even on the save-button path.
                    _uploadResult.value = ValueHolder(DocUploadEvent.DocUploadError(file, response.exception.localizedMessage, index))
                }
            }
        }
    }
}
