/*
 * Fetches departments with unassigned shifts for the query and posts either the list or the error
 * to the view model.
 */
package app.beltera

import melvovan.api.ApiResult

suspend fun loadAllDepartmentsOfTheShifts(viewModel: ShiftViewModel,URLQueryString: String) {
    when (val response =
        viewModel.repository.getDepartmentsOfUnassignedShifts(URLQueryString)) {
        is ApiResult.Success -> viewModel.unassignedDepartmentsData.value = response.data
        is ApiResult.Error -> viewModel.uiState.value = response.exception
    }
}
