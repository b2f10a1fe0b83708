/*
 * Holds the screen state and the one-shot event streams that saveStyle writes to; the extension
 * reaches repository, state and useDefault directly.
 */
package app.banking.debitcard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent

class StyleViewModel(val repository: ApiService) : ViewModel() {

    var useDefault = false
    /**
     * Each value pairs a ViewState with a flag; it starts as Idle and false.
     */
    val state = MutableLiveData<Pair<ViewState, Boolean>>(Pair(ViewState.Idle, false))
    /**
     * The same object as state, typed as read-only for observers.
     */
    val exposedState = state as LiveData<Pair<ViewState, Boolean>>

    val pendingEvents = SingleLiveEvent<Any>()
    val messageEvents = SingleLiveEvent<String>()
    val errorEvents = SingleLiveEvent<ApiError>()
    val resultEvents = MutableLiveData<String>()

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
    }
}
