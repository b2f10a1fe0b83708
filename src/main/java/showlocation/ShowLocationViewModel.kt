/*
 * Exposes the location repository plus LiveData for fetched data of any type, errors as a
 * SingleLiveEvent, and a loader flag starting false.
 */
package showlocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.LocationDataSource
import app.network.error.AppError
import app.network.error.SingleLiveEvent

class ShowLocationViewModel (
    val repository: LocationDataSource
) : ViewModel() {
    val locationFetchedData = MutableLiveData<Any>()
    val error = SingleLiveEvent<AppError>()
    val loader = MutableLiveData(false)

}
