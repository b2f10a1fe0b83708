/*
 * Holds the add-dependent screen's state as LiveData and starts the country and state load.
 * CountryFetchCoroutine fills countriesLiveData and statesLiveData and reports failures through
 * errorEvents, which observers on the screen read.
 */
package app.dependents3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.AddNewDependent
import com.pelnora.melvovan.data.model.CountryDetails
import com.pelnora.melvovan.data.model.State

class DependentViewModel(
    val repository: ApiService
) : ViewModel() {
    val nameLiveData = MutableLiveData<String>()
    val dependentLiveData = MutableLiveData<AddNewDependent>()
    /**
     * Seeds the birth-date picker. It stays null until something assigns it, and the picker is
     * then opened with no preset date.
     */
    var selectedDate: String? = null
    val statesLiveData = MutableLiveData<List<State>>()
    val countriesLiveData = MutableLiveData<List<CountryDetails>>()
    val saveLiveData = MutableLiveData<Unit>()
    /**
     * Starts as false, so observers see "not loading" before any request begins.
     */
    val loadingLiveData = MutableLiveData(false)
    val errorEvents = SingleLiveEvent<ApiError>()

    /** The countries and states under the names the save step reads them by. */
    val countries: MutableLiveData<List<CountryDetails>> get() = countriesLiveData
    val states: MutableLiveData<List<State>> get() = statesLiveData

    /** Loads the countries, then the first country's states (CountryFetchCoroutine). */
    fun getCountryList() {
        // The load is tied to viewModelScope, so clearing the view model cancels it. Each call
        // starts a new, independent load.
        viewModelScope.launch { CountryFetchCoroutine(this@DependentViewModel) }
    }

}
