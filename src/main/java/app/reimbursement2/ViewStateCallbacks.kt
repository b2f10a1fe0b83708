package app.reimbursement2

import app.reimbursement2.ReimbursementViewModel.ViewState

// Per-state callbacks for ReimbursementViewModel.uiState observers.

/** Runs [block] while a request is in flight (first page or a further one). */
inline fun ViewState.onLoading(block: () -> Unit) {
    if (this is ViewState.Loading || this is ViewState.LoadingMore) block()
}

/** Runs [block] once the request has finished. */
inline fun ViewState.onSuccess(block: () -> Unit) {
    if (this is ViewState.Loaded) block()
}

/**
 * Runs [block] for a state that is neither loading nor loaded. The view model reports failures
 * through errorLiveData after Loaded, so no current state takes this path.
 */
inline fun ViewState.onFailure(block: () -> Unit) {
    if (this !is ViewState.Loading && this !is ViewState.LoadingMore && this !is ViewState.Loaded) block()
}
