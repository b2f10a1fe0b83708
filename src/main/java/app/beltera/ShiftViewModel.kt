package app.beltera

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts
import kotlinx.coroutines.launch

class ShiftViewModel (val repository: ApiService, application: MelvovanApplication) :
    AndroidViewModel(application) {
    val unassignedDepartmentsData = MutableLiveData<List<DepartmentOfUnassignedShifts>>()
    /**
     * Read-only view for observers; writes go through unassignedDepartmentsData.
     */
    val unassignedDepartments: LiveData<List<DepartmentOfUnassignedShifts>> = unassignedDepartmentsData

    /**
     * Errors travel in their own stream, apart from the department data.
     */
    val uiState = SingleLiveEvent<ApiError>()

    /** Loads the departments that have unassigned shifts on the date ("yyyy-MM-dd"). */
    fun fetchDepartments(date: String) {
        viewModelScope.launch { loadAllDepartmentsOfTheShifts(this@ShiftViewModel, "date=$date") }
    }

    /** The same load, as the off-schedule sheet's list-type click calls it. */
    fun fetchShifts(date: String) = fetchDepartments(date)

}
