/*
 * Holds profile form state for the view model and runs its server calls. The setters replace
 * profileState with edited copies, and init fetches job categories when none are stored. Each
 * server action launches on the IO dispatcher and posts a busy flag before and after its
 * ApiService call. Success then fires a one-shot SingleLiveEvent. Failure attaches a retry
 * closure, which repeats the same call with the same arguments, to the ApiError and posts it to
 * navigationEvent.
 */
package app.profile

import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.network.error.reformatTimestamp
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.data.model.FinancialYear
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class ProfileViewModel(
    application: MelvovanApplication,
    val preferences: PreferenceStore,
    val userRepository: ApiService
) : AndroidViewModel(application) {

    val address = MutableLiveData<CompleteAddress>()
    /**
     * Starts with a default ProfileViewState, so the ?.copy setters below work from the first
     * call; they assign value directly and so must be called on the main thread.
     */
    val profileState = MutableLiveData(ProfileViewState())
    val savingAddress = MutableLiveData<Boolean>()
    val navigationEvent = MutableLiveData<ApiError>()
    val personalDetailsSaved = SingleLiveEvent<Unit>()
    val addressSaved = SingleLiveEvent<Unit>()
    val profileError = SingleLiveEvent<Unit>()
    val loadState = MutableLiveData<LoadState>(LoadState.Idle)
    /**
     * The same LiveData object as loadState, not a copy, so observers of either name see every
     * change.
     */
    val state = loadState
    val financialYears = SingleLiveEvent<List<FinancialYear>>()
    val loading = MutableLiveData<Boolean>()

    var imageUri: Uri? = null
    /**
     * Read when updatePersonalDetails starts its request, so set it before calling that.
     */
    var imageFile: File? = null
    var financialYear: FinancialYear? = null

    /** The same selection under the name the report actions read. */
    var selectedYear: FinancialYear?
        get() = financialYear
        set(value) { financialYear = value }

    val prefs: PreferenceStore
        get() = preferences

    /** Done once the job categories are stored (init fetches them when there are none). */
    val jobCategoriesStored = CompletableDeferred<Unit>().apply { if (preferences.jobCategories.isNotEmpty()) complete(Unit) }

    /**
     * jobCategoriesStored is declared above and is already initialized here; when categories exist
     * it was completed at construction, so awaiting it returns at once.
     */
    init {
        if (preferences.jobCategories.isEmpty()) {
            // The sign-in repository (AuthApi) fetches and stores the job categories.
            viewModelScope.launch(Dispatchers.IO) {
                getApplication<MelvovanApplication>().serviceLazy.value.authApiProvider.get().fetchJobCategories()
                jobCategoriesStored.complete(Unit)
            }
        }
    }

    fun setCountry(it: Country) {
        profileState.value = profileState.value?.copy(country = it)
    }

    /**
     * Picks the occupancy only when the category has exactly one title: titles of size 1 select
     * that title, while two titles or null titles reset occupancy to null.
     */
    fun setJobCategory(category: JobCategory) {
        profileState.value = profileState.value?.copy(
            jobCategory = category,
            occupancy = category.titles?.takeIf { it.size == 1 }?.get(0)
        )
    }

    fun setOccupancy(occupancy: JobCategory) {
        profileState.value = profileState.value?.copy(occupancy = occupancy)
    }



    fun updatePersonalDetails(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        gender: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both loading posts below copy this one snapshot, so selections changed while the
            // request runs are replaced when it ends.
            val profile = profileState.value ?: return@launch
            // The default country's phoneCode "1" becomes "+1".
            val phoneCode = "+${profile.country.phoneCode}"
            profileState.postValue(profile.copy(loading = true))
            // The user id, date of birth, job category and occupancy must all be set before this
            // runs, or the non-null assertions throw inside the coroutine. The date of birth, shown
            // as "3 Jun 1991", is sent as the profile holds it, "1991-06-03".
            val result = userRepository.updatePersonalInfo(
                imageFile, PersonalInfo(
                    preferences.userId!!, "EN", firstName, lastName, email, null, phoneCode, phoneNumber,
                    profile.dob!!.reformatTimestamp("yyyy-MM-dd", "d MMM yyyy", false)!!, gender, profile.jobCategory!!.id, profile.occupancy!!.id, null, true
                 ).apply {
                    // These are set after construction so the request also carries the bitmap and
                    // the full category objects, not only the ids passed above.
                    image = profile.image
                    jobCategory = profile.jobCategory
                    jobOccupancy = profile.occupancy
                }
            )
            profileState.postValue(profile.copy(loading = false))
            when (result) {
                is ApiResult.Success -> {
                    personalDetailsSaved.postValue(Unit)
                }
                is ApiResult.Error -> {
                    Log.d("ERROR VIEW", "updatePersonalDetails:e: ${result.exception} ")
                    // The closure keeps this call's arguments, and invoking it launches a new
                    // coroutine that repeats the save.
                    result.exception.retry = { updatePersonalDetails(firstName, lastName, email, phoneNumber, gender) }
                    navigationEvent.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Calls refreshToken and toggles loading around it; success fires profileError, and failure
     * posts the error with a retry that calls this method again.
     */
    private fun fetchProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val result = userRepository.refreshToken()
            loading.postValue(false)
            when (result) {
                is ApiResult.Success -> {
                    profileError.postValue(Unit)
                }
                is ApiResult.Error -> {
                    result.exception.retry = { fetchProfile() }
                    navigationEvent.postValue(result.exception)
                }

            }
        }
    }




    fun saveAddress(streetLine1: String, streetLine2: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The street lines are written into the object that address already holds, so address
            // observers get no new value.
            val address = this@ProfileViewModel.address.value ?: return@launch
            address.streetLine1 = streetLine1
            address.streetLine2 = streetLine2
            // savingAddress is true only while the request is in flight and is reset before either
            // result is handled.
            savingAddress.postValue(true)
            val result = userRepository.saveAddress(address)
            savingAddress.postValue(false)
            when (result) {
                is ApiResult.Success -> {
                    addressSaved.postValue(Unit)
                }
                is ApiResult.Error -> {
                    result.exception.retry = { saveAddress(streetLine1, streetLine2) }
                    navigationEvent.postValue(result.exception)
                }

            }
        }
    }

}
