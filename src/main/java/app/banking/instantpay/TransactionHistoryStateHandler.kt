/*
 * Turns each Paging CombinedLoadStates update for the transaction history screen into view
 * changes. The handler is itself a (CombinedLoadStates) -> Unit, so it can be registered wherever
 * a load-state callback of that shape is accepted. On each call it reads the refresh state first
 * and then the append state. Refresh drives the full-screen loading state, the main shimmerLayout
 * and the choice between the empty-state group and transactionRv; append drives only the
 * shimmerPaging row. Both error paths cast the failure to LocalisedException, attach a retry
 * action to it, and pick a reaction by error type: the fragment's showErrorState or showError, or
 * a session-expired dialog on the host activity.
 */
package app.banking.instantpay

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding.TransactionHistoryBinding
import app.network.error.LocalisedException
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Updates the transaction list, its shimmers and its error handling from the paging load states.
 */
class TransactionHistoryStateHandler(
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
) : (CombinedLoadStates) -> Unit {

    /**
     * Runs once per load-state update and handles two parts of it, one after the other:
     * state.refresh, then state.append. The two parts are handled independently, so one call can,
     * for example, show a refresh error and also stop the paging shimmer. Nothing is returned and
     * no field of this class changes; all effects are calls on the fragment, its activity or the
     * two bindings. Because the work touches views, dialogs and the activity's lifecycleScope, the
     * caller has to invoke it on the main thread.
     */
    override fun invoke(state: CombinedLoadStates) {
        // apply makes the refresh LoadState the receiver, so inside the Error arm the bare name
        // error means that state's error property, reached through the smart cast.
        state.refresh.apply {
            // LoadState has exactly three subclasses, Loading, NotLoading and Error. This when
            // covers all three, so every refresh state takes exactly one arm and none is silently
            // ignored.
            when (this) {
                is LoadState.Loading ->
                    fragment.showLoadingState()
                is LoadState.NotLoading -> {
                    // The shimmer is reached through the fragment's own nullable binding. When
                    // that binding is null, for example once the fragment's view is gone, this
                    // step is skipped quietly. The empty-group and list updates below still run,
                    // because they use the non-null binding passed to the constructor. The shimmer
                    // is stopped before it is hidden, so its animation does not keep running while
                    // the view is GONE.
                    fragment.binding?.shimmerLayout?.let { shimmerLayout ->
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility =
                            View.GONE
                    }
                    // The empty-state group and the list are set from the same itemCount test with
                    // opposite results, so exactly one of them is visible after a finished
                    // refresh. With itemCount 0 the group becomes VISIBLE and transactionRv GONE.
                    // With itemCount 3 the group becomes GONE and transactionRv VISIBLE. The count
                    // is read when this state arrives, so it reflects whatever the adapter holds
                    // at that moment.
                    binding.noTransactionGroup.visibility =
                        if (fragment.adapter.itemCount == 0)
                            View.VISIBLE
                        else
                            View.GONE
                    // Mirrors the test above with != instead of ==. A change to one of the two
                    // conditions has to be matched in the other, or the list and the empty state
                    // can both show or both hide.
                    binding.transactionRv.visibility =
                        if (fragment.adapter.itemCount != 0)
                            View.VISIBLE
                        else
                            View.GONE
                }
                is LoadState.Error -> {
                    // As in the NotLoading arm, the main shimmer is stopped and hidden before any
                    // error reaction. Otherwise it would keep animating behind an error state or
                    // dialog. When the fragment's binding is null this step is skipped, and the
                    // error is still handled.
                    fragment.binding?.shimmerLayout?.let { shimmerLayout ->
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility =
                            View.GONE
                    }
                    // Every refresh failure must be a LocalisedException. Any other Throwable
                    // makes this cast throw ClassCastException inside the load-state callback,
                    // before any of the error UI below runs.
                    val loadError = error as LocalisedException
                    // Writes to the exception object that this LoadState.Error holds. The flag is
                    // therefore changed for every holder of that same object, not only inside this
                    // method, and the tests on retryable further down read the value set here.
                    loadError.retryable = false
                    // The lambda captures the fragment and calls fragment.adapter.refresh() when
                    // invoked. It is stored on the exception, so whatever later calls onRetry on
                    // this object reloads the list through the refresh path. The append path below
                    // stores adapter.retry() instead.
                    loadError.onRetry = { fragment.adapter.refresh() }
                    // Arms are tried in order and the first type match wins: NotFoundError, then
                    // NetworkError, then UnprocessableEntityError, and everything else falls to
                    // the final else. If one of these error classes extends another, it is handled
                    // by whichever arm comes first in this list.
                    when (loadError) {
                        is NotFoundError -> {
                            // With retryable false, a NotFoundError goes straight to the else
                            // branch and its fragment.showErrorState call.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Reports a not-found failure with the exception's own
                                // localizedMessage, unlike the network and unprocessable arms,
                                // which use fixed string resources. The second text formats
                                // loadError.statusCode into the status_code resource. The
                                // exception object itself is passed as well, so the onRetry lambda
                                // set above reaches showErrorState with it. A null
                                // localizedMessage is passed on unchanged; what showErrorState
                                // does with null is up to that method.
                                fragment.showErrorState(
                                    loadError,
                                    loadError.localizedMessage,
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        is NetworkError -> {
                            // With retryable false, a NetworkError skips the nested when and
                            // reaches the showErrorState call in the else branch.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // For a network failure, the message shown is always
                                // R.string.internet_error, whatever text the exception carries.
                                // Only the status code comes from the exception, through the
                                // status_code resource. The same showErrorState used by the other
                                // typed arms is called here, so this screen's error state looks
                                // the same and differs only in its texts.
                                fragment.showErrorState(
                                    loadError,
                                    fragment.getString(R.string.internet_error),
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        is UnprocessableEntityError -> {
                            // With retryable false, an UnprocessableEntityError also goes to the
                            // else branch and its showErrorState call.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // For an unprocessable-entity failure, the shown message is the
                                // fixed R.string.something_went_wrong. The status code is still
                                // taken from the exception and formatted through status_code, as
                                // in the other typed arms.
                                fragment.showErrorState(
                                    loadError,
                                    fragment.getString(R.string.something_went_wrong),
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        else -> {
                            // Reached for any LocalisedException that is not a NotFoundError,
                            // NetworkError or UnprocessableEntityError. This arm never tests
                            // retryable. Its reaction is a dialog or a showError message, never
                            // showErrorState, so the empty-group and list visibility are left as
                            // the last NotLoading state set them.
                            val activity = fragment.activity as BaseActivity
                            // The host activity is needed for its lifecycleScope, its loadUser and
                            // as the dialog's context. The cast throws if the fragment is not
                            // attached, since activity is then null, or if the host is not a
                            // BaseActivity.
                            when (loadError) {
                                is SessionExpiredError -> {
                                    // loadUser runs on the IO dispatcher in the activity's
                                    // lifecycleScope, so it does not block the main thread and is
                                    // cancelled if the activity is destroyed. The coroutine is
                                    // launched and not awaited, so the dialog below is shown at
                                    // once while loadUser is still running.
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                    // The dialog gets the three string resources, a red-cross
                                    // icon, an OnboardingRedirect built on the same activity as
                                    // its positive action, and cancelable = false. It is shown
                                    // straight away; a new dialog is built on every call that
                                    // reaches this arm, so a repeated session-expired state
                                    // produces another dialog.
                                    ErrorDialog(
                                        activity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,

                                        icon = R.drawable.ic_red_cross,
                                        positive = OnboardingRedirect(activity),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    if (loadError.retryable) {
                                        val message = UnprocessableEntityError(
                                            activity.getString(
                                                R.string.something_went_wrong
                                            )
                                        ).localizedMessage
                                        message?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage =
                                            activity.getString(R.string.something_went_wrong)
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (loadError.retryable) {
                                        NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage =
                                            activity.getString(R.string.internet_error)
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }

                                is NotFoundError -> {
                                    if (loadError.retryable) {
                                        NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage = loadError.localizedMessage
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }
                                else -> {
                                    // Any other LocalisedException is shown through
                                    // fragment.showError using its own localizedMessage. When that
                                    // message is null, the ?.let skips the call and nothing is
                                    // shown for this error beyond the shimmer having been hidden.
                                    loadError.localizedMessage?.let {
                                        fragment.showError(
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The append state covers loading of later pages onto an already shown list. It drives
        // only the paging shimmer (shimmerPaging), never shimmerLayout, the empty group or
        // transactionRv. Those three are set only by the refresh handling above.
        state.append.apply {
            // Same three-way split over the LoadState subclasses as for refresh, so each append
            // state also takes exactly one arm.
            when (this) {
                is LoadState.Loading -> fragment.showShimmer()
                is LoadState.NotLoading -> {
                    // A finished append stops and hides the paging shimmer and does nothing else.
                    // The empty-state decision is not repeated here, because only a refresh
                    // changes whether the list is empty. When the fragment's binding is null the
                    // step is skipped.
                    fragment.binding?.shimmerPaging?.let { shimmerPaging->
                        shimmerPaging.stopShimmer()
                        shimmerPaging.visibility =
                            View.GONE
                    }
                }
                is LoadState.Error -> {
                    // The paging shimmer is stopped and hidden before the error is handled, in the
                    // same way the refresh error arm treats shimmerLayout.
                    fragment.binding?.shimmerPaging?.let { shimmerPaging->
                        shimmerPaging.stopShimmer()
                        shimmerPaging.visibility = View.GONE
                    }
                    // The same rule as for refresh holds here: an append failure that is not a
                    // LocalisedException makes this cast throw ClassCastException before any error
                    // reaction.
                    val loadError = error as LocalisedException
                    // As for refresh, this writes to the exception object held by the append
                    // LoadState.Error, and the retryable tests below read this value.
                    loadError.retryable = false
                    // Unlike the refresh path, the stored retry action calls adapter.retry()
                    // instead of adapter.refresh(). Nothing in this arm clears the adapter or
                    // hides transactionRv, so items already loaded stay on screen while the append
                    // error is reported.
                    loadError.onRetry = { fragment.adapter.retry() }
                    // The type order matches the refresh handling: NotFoundError, NetworkError,
                    // UnprocessableEntityError, then the fallback. The first match wins.
                    when (loadError) {
                        is NotFoundError -> {
                            // With retryable false, an append NotFoundError goes to the else
                            // branch and its showErrorState call.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Reports an append not-found failure in the same form as the
                                // refresh one: the exception's localizedMessage plus the
                                // status_code text built from loadError.statusCode. The exception
                                // is passed along too, so its adapter.retry() action goes with it.
                                fragment.showErrorState(
                                    loadError,
                                    loadError.localizedMessage,
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        is NetworkError -> {
                            // With retryable false, an append NetworkError reaches the
                            // showErrorState call in the else branch.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        val dialog = ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        )
                                        dialog.show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // As in the refresh path, a network failure always shows
                                // R.string.internet_error instead of the exception's own text,
                                // with the status code formatted from the exception. Both texts
                                // are resolved through fragment.getString, which needs the
                                // fragment to be attached to a context.
                                fragment.showErrorState(
                                    loadError,
                                    fragment.getString(R.string.internet_error),
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        is UnprocessableEntityError -> {
                            // With retryable false, an append UnprocessableEntityError goes to the
                            // else branch and its showErrorState call.
                            if (loadError.retryable) {
                                val activity = fragment.activity as BaseActivity
                                when (loadError) {
                                    is SessionExpiredError -> {
                                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                        val dialog = ErrorDialog(
                                            activity,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,

                                            icon = R.drawable.ic_red_cross,
                                            positive = OnboardingRedirect(activity),
                                            cancelable = false
                                        )
                                        dialog.show()
                                    }
                                    is UnprocessableEntityError -> {
                                        if (loadError.retryable) {
                                            val message = UnprocessableEntityError(
                                                activity.getString(
                                                    R.string.something_went_wrong
                                                )
                                            ).localizedMessage
                                            message?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.something_went_wrong)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (loadError.retryable) {
                                            NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage =
                                                activity.getString(R.string.internet_error)
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }

                                    is NotFoundError -> {
                                        if (loadError.retryable) {
                                            NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                                fragment.showError(
                                                    it
                                                )
                                            }
                                        } else {
                                            val errorMessage = loadError.localizedMessage
                                            val statusMessage = activity.getString(
                                                R.string.status_code,
                                                loadError.statusCode
                                            )
                                            activity.onFailure(
                                                loadError,
                                                errorMessage,
                                                statusMessage
                                            )
                                        }
                                    }
                                    else -> {
                                        loadError.localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Shows the fixed R.string.something_went_wrong together with the
                                // formatted status code, the same texts the refresh path uses for
                                // this error type.
                                fragment.showErrorState(
                                    loadError,
                                    fragment.getString(R.string.something_went_wrong),
                                    fragment.getString(R.string.status_code, loadError.statusCode)
                                )
                            }
                        }
                        else -> {
                            // Catches every append failure that none of the three typed arms
                            // matched. As in the refresh fallback, retryable is not tested and
                            // showErrorState is never called from here.
                            val activity = fragment.activity as BaseActivity
                            // Same cast rule as the refresh fallback: the fragment must be
                            // attached to a BaseActivity, or the cast throws before the dialog or
                            // message is shown.
                            when (loadError) {
                                is SessionExpiredError -> {
                                    // Starts loadUser on the IO dispatcher in the activity's
                                    // lifecycleScope without waiting for it, so it runs alongside
                                    // the dialog that is shown next and stops if the activity is
                                    // destroyed.
                                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadUser() }
                                    // The dialog is built with the same arguments as in the
                                    // refresh fallback: the three string resources, the red-cross
                                    // icon, an OnboardingRedirect on this activity as the positive
                                    // action, and cancelable = false.
                                    val dialog = ErrorDialog(
                                        activity,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,

                                        icon = R.drawable.ic_red_cross,
                                        positive = OnboardingRedirect(activity),
                                        cancelable = false
                                    )
                                    // The dialog is shown at once. The local variable is not used
                                    // again, so the dialog is not tracked, and a later
                                    // session-expired append error builds and shows another one.
                                    dialog.show()
                                }
                                is UnprocessableEntityError -> {
                                    if (loadError.retryable) {
                                        val message = UnprocessableEntityError(
                                            activity.getString(
                                                R.string.something_went_wrong
                                            )
                                        ).localizedMessage
                                        message?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage =
                                            activity.getString(R.string.something_went_wrong)
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (loadError.retryable) {
                                        NetworkError(activity.getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage =
                                            activity.getString(R.string.internet_error)
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }

                                is NotFoundError -> {
                                    if (loadError.retryable) {
                                        NotFoundError(activity.getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showError(
                                                it
                                            )
                                        }
                                    } else {
                                        val errorMessage = loadError.localizedMessage
                                        val statusMessage = activity.getString(
                                            R.string.status_code,
                                            loadError.statusCode
                                        )
                                        activity.onFailure(
                                            loadError,
                                            errorMessage,
                                            statusMessage
                                        )
                                    }
                                }
                                else -> {
                                    // Fallback for any other append failure: its localizedMessage
                                    // goes to fragment.showError. A null message skips the call,
                                    // so that error gets no visible message of its own.
                                    loadError.localizedMessage?.let {
                                        fragment.showError(
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
