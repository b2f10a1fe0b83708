package app.chat

import kotlinx.coroutines.delay
import kotlin.collections.emptyList

// Shows the loading state for two seconds, then marks the view model as loaded with an empty history.
suspend fun loadingState(showProgress: Boolean, viewModelScope: ChatViewModel) {
    // Loading is published before the delay, so observers see it for the full two seconds.
    viewModelScope._mutableSyncState.value = ChatViewModel.ViewState.Loading
    delay(2000)
    viewModelScope._mutableSyncState.value = ChatViewModel.ViewState.Loaded
    // The history is emptied only after Loaded is set, so observers see the state change before
    // the empty list.
    viewModelScope._callHistoryLive.value = Pair(emptyList(), false)
}

/** Runs loadingState on the main thread, where the view model's live data may be set. */
class LoadingStateCoroutine(private val showProgress: Boolean, private val viewModel: ChatViewModel) {
    suspend operator fun invoke() =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { loadingState(showProgress, viewModel) }
}
