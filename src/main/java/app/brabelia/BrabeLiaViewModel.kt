package app.brabelia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.AuthResponse
import kotlinx.coroutines.launch

/** Master PIN screen: the PIN is sent as the login token; FetchResultCoroutine fills the streams below. */
class BrabeLiaViewModel(val apiService: ApiService) : ViewModel() {

    val state = MutableLiveData<BrabeLiaState>(BrabeLiaState.Typing)
    val stateLiveData: LiveData<BrabeLiaState> = state

    val successResult = SingleLiveEvent<AuthResponse>()
    val pinVerifiedLiveData: LiveData<AuthResponse> = successResult

    val errorResult = SingleLiveEvent<ApiError>()
    val errorLiveData: LiveData<ApiError> = errorResult

    /** The server's message for a rejected PIN, read by the Error state's observer. */
    var errorMessage: String? = null

    fun submitBrabeLia(pin: String) {
        viewModelScope.launch { FetchResultCoroutine(this@BrabeLiaViewModel, pin)() }
    }
}
