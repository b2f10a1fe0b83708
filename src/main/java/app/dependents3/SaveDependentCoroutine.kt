/*
 * Builds a Dependent from form values and sends it to the repository, either as a new record or as
 * an update, then reports the outcome through the view model's LiveData. Loading is posted true
 * before the repository call and false after it returns. A successful Message result goes to
 * saveLiveData, a successful AddNewDependent result goes to dependentLiveData, and an error goes
 * to errorEvents. Country and state are matched by exact name against the lists the view model
 * already holds.
 */
package app.dependents3

import melvovan.api.ApiResult as Result
import app.network.error.DateTimeUtils
import com.pelnora.melvovan.data.model.AddNewDependent
import com.pelnora.melvovan.data.model.AddressDetails
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.Message

suspend fun saveDependent(
    viewModel: DependentViewModel,
    firstName: String,
    lastName: String,
    dob: String,
    address1: String,
    address2: String,
    city: String,
    zip: String,
    countryName: String,
    stateName: String,
    enterDetails: Boolean,
    dependentId: String?,
    phone: String
) {
    with(viewModel) {
        loadingLiveData.postValue(true)
        // No name matching (no address given) or a null list leaves country or state null.
        val country = countries.value?.firstOrNull { it.name == countryName }
        val state = states.value?.firstOrNull { it.name == stateName }
        val dependent = Dependent(
            AddressDetails(
                address1 = address1,
                address2 = address2,
                city = city,
                country = country,
                state = state,
                zipcode = zip
            ),
            DateTimeUtils.reformatTimestamp(
                dob,
                "yyyy-MM-dd",
                "dd/MM/yyyy",
                false
            ).toString(),
            firstName,
            lastName,
            "",
            0,
            phone,
            false
        )
        // enterDetails chooses the edit path, and a null dependentId is sent as an empty string.
        var result = if (!enterDetails) {
            repository.addDependent(dependent)
        } else {
            repository.updateDependent(
                dependentId.orEmpty(),
                dependent
            )
        }
        // Loading is cleared before the result is dispatched, so the spinner stops on both success
        // and error.
        loadingLiveData.postValue(false)
        // A Success whose data is neither a Message nor an AddNewDependent posts nothing.
        when (result) {
            is Result.Success -> when (result.data) {
                is Message -> {
                    saveLiveData.postValue(Unit)
                }

                is AddNewDependent -> dependentLiveData.postValue(result.data)
            }

            is Result.Error -> {
                errorEvents.postValue(result.exception)
            }
        }
    }
}
