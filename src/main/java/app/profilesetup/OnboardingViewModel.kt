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
    private val authRepository: AuthApi,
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
     * Each call launches its own SavePersonalInfoJob on IO within viewModelScope. Calls are not
     * serialized, and all are cancelled when the ViewModel is cleared.
     */
    fun updateProfileField(updatedKey: Int, updatedInfo: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = SavePersonalInfoJob(this, updatedKey, updatedInfo)
        )
    }

}
