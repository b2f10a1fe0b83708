/*
 * Runs four network requests on the IO dispatcher and reports their outcome through LiveData. Each
 * method posts Loading, awaits one ApiService call, posts Idle, then maps the ApiResult. Successes
 * go to errorMessage as an empty string, a server message or one of two tag constants, so
 * observers must tell them apart by value. Failures go to dialogEvent when they are a
 * NetworkError; otherwise a retry lambda that repeats the same call is attached and the error goes
 * to navigationEvent.
 */
package app.card_pin

import melvovan.api.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.network.error.NetworkError
import app.network.error.encryptWithAes
import com.pelnora.melvovan.data.model.Secrets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the debit card PIN requests and the related SSN verification.
 */
class CardPinViewModel(
    private val repository: ApiService,
    private val secrets: Secrets
) : ViewModel() {

    /**
     * Every update uses postValue because it runs off the main thread, so a Loading quickly
     * followed by Idle may be merged and only Idle delivered.
     */
    private val stateLiveData = MutableLiveData<State2>(State2.Idle)
    val state: LiveData<State2> = stateLiveData

    /**
     * Despite its name it carries success signals: an empty string after draleRen, the server
     * message after verifyInput, and SET_TAG or CHANGE_TAG after the PIN calls.
     */
    val errorMessage = SingleLiveEvent<String>()
    val navigationEvent = SingleLiveEvent<ApiError>()
    val dialogEvent = SingleLiveEvent<ApiError>()

    var allowSubmit = true
    var allowRetry = true

    /** The new-PIN eye toggle: true while the next tap is to show the (masked) digits. */
    var passwordVisible = true

    sealed class State2 {
        object Idle : State2()
        object Loading : State2()
    }

    /**
     * These strings are posted to errorMessage so the observer can tell which of the two PIN calls
     * succeeded.
     */
    companion object {
        private const val CHANGE_TAG = "change_debit_card_pin"
        private const val SET_TAG = "set_debit_card_pin"
    }

    fun draleRen(ssn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            stateLiveData.postValue(State2.Loading)
            val result = repository.checkEligibility(ssn)
            // Idle is posted before the result is examined, so loading ends on both success and
            // error.
            stateLiveData.postValue(State2.Idle)
            when (result) {
                is ApiResult.Success -> {
                    errorMessage.postValue("")
                }
                is ApiResult.Error -> {
                    val throwable = result.exception
                    // NetworkError errors go to the dialog without a retry. All other errors get
                    // a retry and go to navigationEvent.
                    if (throwable is NetworkError) {
                        dialogEvent.postValue(throwable)
                    } else {
                        // Other errors carry a retry that repeats the same request
                        throwable.retry = { draleRen(ssn) }
                        navigationEvent.postValue(result.exception)
                    }
                }
            }
        }
    }

    fun verifyInput(pin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            stateLiveData.postValue(State2.Loading)
            val result = repository.cancelEnrollment(pin)
            stateLiveData.postValue(State2.Idle)
            when (result) {
                is ApiResult.Success -> errorMessage.postValue(result.data.message)
                is ApiResult.Error -> {
                    val throwable = result.exception
                    if (throwable is NetworkError) {
                        dialogEvent.postValue(throwable)
                    } else {
                        // The lambda captures pin and calls verifyInput again, which launches a
                        // new coroutine and a new Loading and Idle cycle.
                        throwable.retry = { verifyInput(pin) }
                        navigationEvent.postValue(result.exception)
                    }
                }
            }
        }
    }

    fun setDebitCardPin(pin:String){
        viewModelScope.launch(Dispatchers.IO) {
            stateLiveData.postValue(State2.Loading)
            // The PIN is encrypted with encryptWithAes, keyed by the UTF-8 bytes of
            // secrets.pkcs1PaddingKey, before it is passed to the repository.
            val result = repository.cancelLeave(pin.encryptWithAes(secrets.pkcs1PaddingKey.toByteArray()))
            stateLiveData.postValue(State2.Idle)
            when (result) {
                is ApiResult.Success -> errorMessage.postValue(SET_TAG)
                is ApiResult.Error -> {
                    val throwable = result.exception
                    if (throwable is NetworkError) {
                        dialogEvent.postValue(throwable)
                    } else {
                        // The retry captures the plain PIN, so every retry encrypts it again
                        // before sending.
                        throwable.retry = { setDebitCardPin(pin) }
                        navigationEvent.postValue(result.exception)
                    }
                }
            }
        }
    }

    fun changeDebitCardPin(pin:String){
        viewModelScope.launch(Dispatchers.IO) {
            stateLiveData.postValue(State2.Loading)
            // This sends the same request as setDebitCardPin; only the tag posted on success
            // differs.
            val result = repository.cancelLeave(pin.encryptWithAes(secrets.pkcs1PaddingKey.toByteArray()))
            stateLiveData.postValue(State2.Idle)
            when (result) {
                is ApiResult.Success -> errorMessage.postValue(CHANGE_TAG)
                is ApiResult.Error -> {
                    val throwable = result.exception
                    if (throwable is NetworkError) {
                        dialogEvent.postValue(throwable)
                    } else {
                        throwable.retry = { changeDebitCardPin(pin) }
                        navigationEvent.postValue(result.exception)
                    }
                }
            }
        }
    }
}
