package app.listeners4

import androidx.lifecycle.MutableLiveData
import melvovan.api.Result2
import com.pelnora.melvovan.data.model.Supervisor

/**
 * Loads the supervisors once. Success publishes the list; an error goes to pendingDialog to be
 * shown.
 */
suspend fun loadState(viewModel: CymeVioViewModel): Unit {
    val result = viewModel.repository.loadData()
    when (result) {
        is Result2.Success -> (viewModel.supervisors as MutableLiveData<List<Supervisor>>).value = result.data
        is Result2.Error -> viewModel.pendingDialog.value = result.exception
    }
}
