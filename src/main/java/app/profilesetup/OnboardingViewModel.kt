package app.profilesetup

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.data.model.PersonalInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import java.io.File

/**
 * Holds state shared across onboarding steps. Views observe the LiveData fields, and network work
 * runs on the IO dispatcher.
 */
class OnboardingViewModel(
    val preferences: PreferenceStore,
    val authRepository: AuthApi,
    val userRepository: ApiService
) : ViewModel() {
    var isSaving : Boolean = false

    var firstName: String? = null
    var lastName: String? = null
    var isNameValid = false
    var isGenderValid = false
    var profileBitmap: Bitmap? = null
    val errorMessage = MutableLiveData<String>()
    /**
     * Replaced by the server response after a successful upload in LoadPersonalInfoCoroutine.
     */
    var personalInfo: PersonalInfo? = null
    var imageUri: Uri? = null
    val addressState = MutableLiveData<CompleteAddress>()
    var isDateValid = false
    var isAddressValid = false
    var imageFile: File? = null
    val uiState = MutableLiveData<UiState>(UiState.Idle)
    /**
     * Read-only view for observers. uiState stays public because LoadPersonalInfoCoroutine posts
     * to it directly.
     */
    val uiStateView: LiveData<UiState> = uiState
    val navigationEvents = SingleLiveEvent<ApiError>()
    val loadedEvent = SingleLiveEvent<Unit>()
    var selectedJobCategory :JobCategory? = null
    var selectedSubCategory: JobCategory? = null
    val jobCategoryState = MutableLiveData<ValidateOtpFragmentArgs?>(null)
    val retryEvent = SingleLiveEvent<Unit>()
    val onboardingCompletedState = MutableLiveData<Boolean>()
    val retryAction = MutableLiveData<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()

    /**
     * Each call launches its own SavePersonalInfoJob within viewModelScope on the main thread (the
     * job sets LiveData values; the repository call itself is main-safe). Calls are not
     * serialized, and all are cancelled when the ViewModel is cleared.
     */
    fun updateProfileField(updatedKey: Int, updatedInfo: String?) {
        viewModelScope.launch { SavePersonalInfoJob(this@OnboardingViewModel, updatedKey, updatedInfo).run() }
    }

    /** Set while the job-category list loads; the category step keeps its input disabled meanwhile. */
    var isBusy = false
    /** Profile id the wizard works on (extra profile_id); sent along with email/phone OTP requests. */
    var pendingKey: String? = null
    /** Once a category is confirmed by the server it can no longer be cleared from its chip. */
    var isSelectionLocked = false
    var selectedCategory: JobCategory?
        get() = selectedJobCategory
        set(value) { selectedJobCategory = value }
    /** Set when the address step was reached from the email step, so back returns there once. */
    var backToEmailAddress = false
    /** Set when the user chose to add an email before the address step. */
    var shouldAddEmail = false
    var dob: String? = null
    var birthDateText: String? = null
    /** The birth date the date picker opens on. */
    val selectedDate: String? get() = birthDateText
    val birthDateLiveData = MutableLiveData<String>()
    /** The picked birth date text and the loading state under the names the birth-date step reads. */
    val viewState: LiveData<String> get() = birthDateLiveData
    val loadingState: LiveData<UiState> get() = uiStateView
    var profileImageFile: File?
        get() = imageFile
        set(value) { imageFile = value }
    /** Asks the host to confirm leaving the wizard (Exit). */
    val clearFormDialogEvent = SingleLiveEvent<Unit>()
    /** Asks the host to confirm logging out. */
    val logOutDialogEvent = SingleLiveEvent<Unit>()

    fun showClearFormDialog() {
        clearFormDialogEvent.value = Unit
    }

    fun showLogOutDialog() {
        logOutDialogEvent.value = Unit
    }

    /** Uploads the picked photo (imageFile) with the personal info. */
    fun uploadProfileImage() {
        viewModelScope.launch(Dispatchers.IO) { LoadPersonalInfoCoroutine(this@OnboardingViewModel).load() }
    }

    /** Drops the picked photo and saves the profile without one. */
    fun removeProfilePic() {
        profileBitmap = null
        imageUri = null
        imageFile = null
        uploadProfileImage()
    }

    suspend fun sendEmailOtp(email: String) = SendEmailOtpCoroutine(this, email).run()

    /** Fetches the job categories into preferences (job_categories) when none are cached yet, then gives them to [onLoaded]. */
    fun loadJobCategories(onLoaded: (List<JobCategory>) -> Unit) {
        if (preferences.getJobCategories().isNotEmpty()) return onLoaded(preferences.getJobCategories())
        isBusy = true
        uiState.value = UiState.Loading
        viewModelScope.launch {
            val result = authRepository.fetchJobCategories()
            isBusy = false
            uiState.value = UiState.Idle
            if (result is melvovan.api.ApiResult.Error) navigationEvents.value = result.exception.apply { retryAction = { loadJobCategories(onLoaded) } }
            else onLoaded(preferences.getJobCategories())
        }
    }

    /** Saves the street lines onto the address held in addressState. */
    fun saveAddress(streetLine1: String, streetLine2: String) {
        viewModelScope.launch { addressSaveCoroutine(streetLine1, streetLine2) }
    }
}
