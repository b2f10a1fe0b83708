package app.beltera

import melvovan.api.Result2

suspend fun loadAllDepartmentsOfTheShifts(viewModel: ShiftViewModel,URLQueryString: String) {
    // Success replaces the departments list, while an error only sets uiState and leaves the last
    // list in place.
    when (val response =
        viewModel.repository.getDepartmentsOfUnassignedShifts(URLQueryString)) {
        is Result2.Success -> viewModel.unassignedDepartmentsData.value = response.data
        is Result2.Error -> viewModel.uiState.value = response.exception
    }
}
