package security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import storage.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for security screens.
 *
 */
public class SecurityViewModel : ViewModel {
  public final val mutableUiState: MutableLiveData<UiState>

  public final val preferences: PreferenceStore

  public final var allowEdit: Boolean
    internal set

  public final var allowSubmit: Boolean
    internal set

  public final var allowRetry: Boolean
    internal set

  public final var active: Boolean = false
    internal set

  public final var currentPin: String
    internal set

  /** Changes the banking PIN; the answer arrives on errorMessage (success) or failure. */
  fun changePin(oldPin: String, newPin: String) {
    viewModelScope.launch(Dispatchers.IO) { changePinJob(newPin, oldPin) }
  }

  /** Whether the PIN-creation field shows its digits (the eye toggle). */
  var isPinVisible: Boolean = false

  public final val repository: ApiService

  public final val uiState: MutableLiveData<UiState>

  public final val errorMessage: SingleLiveEvent<String>

  public final val failure: SingleLiveEvent<ApiError>

  public final val mismatchEvent: SingleLiveEvent<Unit>

  public final val connectionError: SingleLiveEvent<ApiError>

  public final val completionEvent: SingleLiveEvent<Unit>

  public constructor(repository: ApiService, preferences: PreferenceStore) : super() {
    this.repository = repository
    this.preferences = preferences
    // The state starts as IdleState, so observers get a value before any request runs.
    this.mutableUiState = MutableLiveData<UiState>(UiState.IdleState)
    // uiState is the same instance as mutableUiState, not a copy. A value set through either
    // reaches the same observers.
    this.uiState = this.mutableUiState
    this.errorMessage = SingleLiveEvent()
    this.failure = SingleLiveEvent()
    this.mismatchEvent = SingleLiveEvent()
    this.connectionError = SingleLiveEvent()
    this.completionEvent = SingleLiveEvent()
    this.allowEdit = true
    this.allowSubmit = true
    this.allowRetry = true
    // verifyPinJob checks input against currentPin, so while this value is unchanged, only a
    // matching PIN reaches the server.
    this.currentPin = "0"
  }

  /**
   * Represents the main UI states of the security screens.
   *
   */
  public sealed class UiState {
    /**
     * Idle state for security actions.
     *
     */
    public object IdleState : UiState()

    /**
     * Loading state for security actions.
     *
     */
    public object LoadingState : UiState()
  }
}
