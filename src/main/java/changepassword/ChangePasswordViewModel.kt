package changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.api.ApiService

/**
 * ViewModel for handling the Change Password functionality.
 *
 * Publishes [ViewState] updates and notifies the UI about:
 * 1. The request being in progress
 * 2. The password having been changed successfully
 * 3. The API request having failed
 *
 * @param repository Used to call changing password APIs.
 */
class ChangePasswordViewModel(val repository: ApiService) : ViewModel() {
    /**
     * Starts as Idle, which ViewStateHandler shows with the fields enabled.
     */
    val mutableState = MutableLiveData<ViewState>(ViewState.Idle)
    /**
     * Same object as mutableState, so observers of state see every update made through either
     * name.
     */
    val state: MutableLiveData<ViewState> = mutableState

    val successEvent = SingleLiveEvent<Unit>()

    val errorEvent = SingleLiveEvent<ApiError>()

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.postValue(ViewState.Loading)
            // Runs on the io dispatcher; the request carries only the current and new passwords.
            val result = repository.updateSettings(currentPassword, newPassword)
            mutableState.postValue(ViewState.Idle)
            // On failure, the exception gets a retry action that captures both passwords. Each
            // retry launches a new coroutine and replaces that action.
            when (result) {
                is Result.Success -> {
                    successEvent.postValue(Unit)
                }

                is Result.Error -> {
                    // Lets the error UI retry the same request
                    result.exception.retry = {
                        changePassword(currentPassword, newPassword)
                    }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }
}
