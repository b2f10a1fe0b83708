/*
 * Drives the KYC steps: it reads and saves personal info, the address and government documents
 * through ApiService, and reports each outcome through SingleLiveEvent fields that screens
 * observe. The fetch, delete and submit calls run in viewModelScope on the IO dispatcher and post
 * their results. On failure they post an ApiError whose retry lambda reruns the same call with the
 * same arguments. The alias getters return the same objects under other names, so a post to one
 * reaches observers of its aliases. fetchPersonalInfo must succeed before submitPersonalInfo,
 * which copies the untouched fields from the stored personalInfo.
 */
package app.feature

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.data.model.KycGovtDocumentResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import storage.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class KycViewModel(
    @Suppress("PropertyName")
    val repository: ApiService,
    val preferences: PreferenceStore
) : ViewModel() {

    /**
     * Set to Loading and back to Idle around the fetches and the personal-info submit;
     * removeDocument leaves it untouched.
     */
    val uiState = SingleLiveEvent<UiState>()
    val actionState = SingleLiveEvent<UiState>()
    /**
     * Despite its name, a posted empty string signals a successful submit; failures go to error
     * instead.
     */
    val submitError = SingleLiveEvent<String>()
    val error = SingleLiveEvent<ApiError>()
    val networkError = SingleLiveEvent<ApiError>()
    val personalInfoLive = SingleLiveEvent<PersonalInfo>()
    val govtDocumentLive = SingleLiveEvent<KycGovtDocumentResponse>()
    /**
     * Set only by a successful fetchPersonalInfo; submitPersonalInfo reads it, and reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var personalInfo: PersonalInfo
    /**
     * Its phoneCode gets a plus prefix on submit, so this default is sent as "+1".
     */
    var country: Country =
        Country("US", "United States of America", "1", "https://flagcdn.com/16x12/us.png")
    /**
     * Backs both dateOfBirth and customFieldsResponse, so one value shows under both names.
     */
    var selectedValue: String? = null

    /* The step screens' names for the values above. */

    /** The date of birth as shown and submitted (d MMM yyyy). */
    val dateOfBirth: String? get() = selectedValue
    val customFieldsResponse: String? get() = selectedValue
    val profileLoaded: SingleLiveEvent<PersonalInfo> get() = personalInfoLive
    val accountState: SingleLiveEvent<UiState> get() = uiState
    /** Personal info saved: "" here moves step 1 on to step 2. */
    val textInput: SingleLiveEvent<String> get() = submitError
    val kycResult: SingleLiveEvent<ApiError> get() = error
    val documentResponse: SingleLiveEvent<KycGovtDocumentResponse> get() = govtDocumentLive
    val govtDocumentResponse: SingleLiveEvent<KycGovtDocumentResponse> get() = govtDocumentLive

    /** The picked front image's path while it is not yet uploaded. */
    var selectedFilePath: String? = null

    /** Uploads the typed document number (the SSN). */
    fun uploadDocument(govtDocType: String) = uploadDocument(docType = govtDocType)

    /**
     * Step 4: accepts the terms (isDownloading false: the server's message) or asks for the
     * agreement's download url (true), on the main thread.
     */
    suspend fun fetchPreview(isDownloading: Boolean) =
        withContext(Dispatchers.Main) { fetchPreview(isPermanent = isDownloading) }

    /** Saves the two street lines onto the loaded address (LiveData is set on the main thread). */
    suspend fun updateAddressDetails(streetLine1: String, streetLine2: String) =
        withContext(Dispatchers.Main) { updateAddressJob(streetLine1, streetLine2) }
    val completeAddress = SingleLiveEvent<CompleteAddress>()
    val uploadProgress = SingleLiveEvent<Pair<Int, String>>()
    val uploadPayload = SingleLiveEvent<Triple<String, File, String>>()
    val uploadMessage = SingleLiveEvent<String>()
    val uploadedDocType = SingleLiveEvent<String>()
    val completed = SingleLiveEvent<Unit>()

    /**
     * Kept between uploads: uploadDocument replaces a side only when a new file is passed, and a
     * successful removeDocument clears it.
     */
    var frontFile: File? = null
    var frontFileName: String? = null
    var backFile: File? = null
    var backFileName: String? = null
    var imageUri: Uri? = null

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    fun uploadDocument(
        frontFile: File? = null,
        frontFileName: String? = null,
        backFile: File? = null,
        backFileName: String? = null,
        docType: String? = null,
    ) {
        // uploadDocumentJob receives the arguments as passed, not the stored fields, so a side
        // passed as null stays null in that call.
        viewModelScope.launch(Dispatchers.Main) {
            // Example: uploadDocument(backFile = b) keeps an earlier front file and its name, and
            // stores b with its name.
            if (frontFile != null) {
                this@KycViewModel.frontFile = frontFile
                this@KycViewModel.frontFileName = frontFileName
            }
            if (backFile != null) {
                this@KycViewModel.backFile = backFile
                this@KycViewModel.backFileName = backFileName
            }
            uploadDocumentJob(docType, frontFile, frontFileName, backFile, backFileName)
        }
    }

    fun removeDocument(docType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val data = repository.requestDeletion(docType)) {
                is Result.Success -> {
                    // Only the exact strings "front_file" and "back_file" clear stored state; any
                    // other type is deleted on the server and refetched without touching the local
                    // files.
                    if (docType == "front_file") {
                        frontFile = null
                        frontFileName = null
                    } else if (docType == "back_file") {
                        backFile = null
                        backFileName = null
                    }
                    // Launches a separate coroutine, so uploadedDocType may be posted before the
                    // refreshed document list arrives.
                    fetchGovtDocuments()
                    uploadedDocType.postValue(docType)
                }
                is Result.Error -> {
                    // Retry repeats the deletion for the same docType.
                    data.exception.retry = {
                        removeDocument(docType)
                    }
                    error.postValue(data.exception)
                }
            }
        }
    }

    //fetching uploaded document details
    fun fetchGovtDocuments() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(UiState.Loading)
            when (val data = repository.getKycDocuments()) {
                is Result.Success -> {
                    govtDocumentLive.postValue(data.data)
                }
                is Result.Error -> {
                    data.exception.retry = {
                        fetchGovtDocuments()
                    }
                    error.postValue(data.exception)
                }
            }
            // Idle is posted after the result here, unlike the address and profile fetches, which
            // post it before the result.
            uiState.postValue(UiState.Idle)
        }
    }

    //fetching user's registered address
    fun fetchCompleteAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(UiState.Loading)
            // Idle is posted before the result is examined, so observers see loading end before
            // the address or error event arrives.
            val data = repository.getAddress()
            uiState.postValue(UiState.Idle)
            when (data) {
                is Result.Success -> {
                    completeAddress.postValue(data.data)
                }
                is Result.Error -> {
                    data.exception.retry = {
                        fetchCompleteAddress()
                    }
                    error.postValue(data.exception)
                }
            }
        }
    }

    // fetching user's personal information for KYC
    fun fetchPersonalInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(UiState.Loading)
            val data = repository.getPersonalInfo()
            uiState.postValue(UiState.Idle)
            when (data) {
                is Result.Success -> {
                    // Stored before posting, so a screen reacting to personalInfoLive can already
                    // submit.
                    personalInfo = data.data
                    personalInfoLive.postValue(data.data)
                }
                is Result.Error -> {
                    data.exception.retry = {
                        fetchPersonalInfo()
                    }
                    error.postValue(data.exception)
                }
            }
        }
    }

    fun submitPersonalInfo(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        dob: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(UiState.Loading)
            // Fields the form doesn't edit are copied from the fetched personalInfo, and a null
            // from getUserId() throws here through the !! operator.
            val request = PersonalInfo(
                preferences.getUserId()!!,
                personalInfo.userType,
                firstName,
                lastName,
                email,
                null,
                "+${country.phoneCode}",
                phoneNumber,
                dob,
                personalInfo.gender,
                personalInfo.jobCategoryId,
                personalInfo.occupancyId,
                null,
                personalInfo.isNotificationEnable,
                null,
                null,
            )
            val data = repository.updatePersonalInfo(
                null,
                request
            )
            uiState.postValue(UiState.Idle)
            when (data) {
                is Result.Success -> {
                    submitError.postValue("")
                }
                is Result.Error -> {
                    // Retry resubmits the same typed values but copies the other fields from
                    // personalInfo as it is at that time.
                    data.exception.retry = {
                        submitPersonalInfo(firstName, lastName, email, phoneNumber, dob)
                    }
                    error.postValue(data.exception)
                }
            }
        }
    }

}
