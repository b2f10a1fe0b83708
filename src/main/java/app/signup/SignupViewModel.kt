package app.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.network.error.isInvalidEmail
import kotlinx.coroutines.launch
import melvovan.api.ApiResult

/** Pages of the forgot-password sheet: the form, loading, the sent confirmation; Invalid marks the email field. */
sealed class ForgetPassViewState {
    object Form : ForgetPassViewState()
    object Loading : ForgetPassViewState()
    object Sent : ForgetPassViewState()
    object Invalid : ForgetPassViewState()
}

/** The forgot-password sheet (ForgetPasswordFragment): sends the reset mail for an email address. */
class SignupViewModel(val repository: AuthApi) : ViewModel() {

    private val mutableState = MutableLiveData<ForgetPassViewState>(ForgetPassViewState.Form)
    val state: LiveData<ForgetPassViewState> = mutableState

    val errors = SingleLiveEvent<ApiError>()

    fun sendEmail(email: String) {
        if (email.isInvalidEmail()) {
            mutableState.value = ForgetPassViewState.Invalid
            return
        }
        mutableState.value = ForgetPassViewState.Loading
        viewModelScope.launch {
            // checkPhoneRegistered posts the address to the forgot-password endpoint; false means no account has it.
            when (val result = repository.checkPhoneRegistered(email)) {
                is ApiResult.Success -> if (result.data) {
                    mutableState.value = ForgetPassViewState.Sent
                } else {
                    // Back to the form, then the field is marked (Invalid keeps the page shown).
                    mutableState.value = ForgetPassViewState.Form
                    mutableState.value = ForgetPassViewState.Invalid
                }
                is ApiResult.Error -> {
                    mutableState.value = ForgetPassViewState.Form
                    errors.value = result.exception
                }
            }
        }
    }
}
