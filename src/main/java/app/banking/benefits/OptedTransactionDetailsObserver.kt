/*
 * Turns Paging load-state updates for the opted-transaction list into visible changes on the
 * owning fragment: loading placeholders, the list or its empty message, and error content or
 * dialogs. Each call reads the refresh state first and then the append state, so both sections run
 * on every update and each can change the screen. Refresh drives the full-page shimmerLayout and
 * the transaction group, while append drives only pagingShimmerLayout. Errors in either state are
 * cast to LocalisedException and given a retry object that matches the failed load. They are then
 * routed by type either to the fragment's inline error content or, through the host BaseActivity,
 * to dialogs and onFailure.
 */
package app.banking.benefits

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding.OptedTransactionDetailsBinding
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment.Companion.showShimmer
import app.network.error.LocalisedException
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be passed anywhere a (CombinedLoadStates) -> Unit
 * callback is accepted, such as a PagingDataAdapter load-state listener. The constructor binding
 * is non-null and serves the list widgets. Shimmer layouts are read through fragment.binding with
 * safe calls, so those steps are skipped whenever that binding is null. The fragment also supplies
 * the adapter, string lookup and host activity.
 */
class OptedTransactionDetailsObserver(
    private val binding: OptedTransactionDetailsBinding,
    private val fragment: OptedTransactionDetailsFragment
) : Function1<CombinedLoadStates, Unit> {
    /**
     * Keeps no state between calls, so every update is handled from the states it carries alone.
     * It returns nothing and works only through side effects on the fragment, its bindings and its
     * activity.
     */
    override fun invoke(loadState: CombinedLoadStates) {
        // LoadState has exactly three subclasses (Loading, NotLoading and Error), so exactly one
        // of these branches runs for the refresh state on each call.
        when (loadState.refresh) {
            is LoadState.Loading -> {
                // While the first or reloaded page is fetched, the fragment's showLoadingState
                // chooses what appears. This branch does not touch shimmerLayout or the list views
                // itself.
                fragment.showLoadingState()
            }
            is LoadState.NotLoading -> {
                // Once refresh settles, the full-page shimmer is stopped and removed. If
                // fragment.binding or shimmerLayout is null, this block is skipped, but the list
                // updates that follow still run.
                fragment.binding?.shimmerLayout?.apply {
                    stopShimmer()
                    // GONE rather than INVISIBLE, so the placeholder also gives up its layout
                    // space to the transaction group.
                    visibility = View.GONE
                }
                // These views come from the constructor binding, not fragment.binding, so they are
                // updated even when the fragment's own binding reference is null.
                binding.apply {
                    // The group is shown whether or not there are rows. The next two assignments
                    // then pick between the scrolling list and the empty-state title.
                    transactionGroup.visibility = View.VISIBLE
                    // The list and the empty title are driven by the same count read from
                    // fragment.adapter at this moment. With itemCount 4, scroll is VISIBLE and the
                    // title GONE. With itemCount 0, scroll is GONE and the title VISIBLE.
                    scroll.visibility =
                        if (fragment.adapter.itemCount != 0) View.VISIBLE else View.GONE
                    // This condition must stay the exact inverse of the one above. If either is
                    // changed alone, the screen could show both the list and the empty message, or
                    // neither.
                    noTransactionTitleTv.visibility =
                        if (fragment.adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
            is LoadState.Error -> {
                // Hide shimmer layout
                fragment.binding?.shimmerLayout?.apply {
                    // Runs before the cast on the next statement, so the full-page shimmer is
                    // already stopped and hidden even if that cast throws.
                    stopShimmer()
                    // Hidden with GONE, the same as on success, so the placeholder's space is
                    // freed before any error content is laid out.
                    visibility = View.GONE
                }
                // Precondition: the paging source must surface refresh failures as
                // LocalisedException. Any other Throwable makes this as-cast throw
                // ClassCastException inside the listener, before any error handling is chosen.
                val error = (loadState.refresh as LoadState.Error).error as LocalisedException
                // The flag is written on the exception object itself. That same instance is then
                // handed to showErrorContent, onFailure or showErrorDialog below.
                error.showAsDialog = false
                // Refresh failures get OptedTransactionPagingSetup built around the fragment as
                // their retry. Append failures further down get OptedTransactionPagingReload
                // instead, so whatever later reads error.retry gets the object belonging to the
                // load that failed.
                error.retry = OptedTransactionPagingSetup(fragment)
                // Kotlin's when takes the first matching branch. The order NotFoundError,
                // NetworkError, UnprocessableEntityError, then anything else therefore decides the
                // handling when an error matches more than one check. The append section keeps
                // this order with an if/else-if chain.
                when (error) {
                    is NotFoundError -> {
                        // For a not-found refresh error the flag splits the handling. True sends
                        // it to activity-level dialogs and onFailure; false sends it to the
                        // fragment's inline error content in the else below.
                        if (error.showAsDialog) {
                            // fragment.activity is nullable and is cast to BaseActivity, so this
                            // path requires the fragment to be attached to a BaseActivity host;
                            // otherwise the cast throws. Inside with, getString, onFailure and
                            // lifecycleScope resolve on that activity.
                            with(fragment.activity as BaseActivity) {
                                // Each type gets its own wording. UnauthorizedError gets the
                                // session-expiry dialog, unprocessable and network errors get
                                // fixed resource strings, not-found errors get try_again_error or
                                // their own message, and any other type gets its own
                                // localizedMessage.
                                when (error) {
                                    is UnauthorizedError -> {
                                        // The user-reload coroutine runs on Dispatchers.IO in the
                                        // activity's lifecycleScope, so it is cancelled when the
                                        // activity is destroyed. launch returns at once, so the
                                        // dialog below is shown without waiting for it.
                                        lifecycleScope.launch(
                                            kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                        )
                                        // Built with the session_expire, session_expire_msg and
                                        // login strings, the red-cross icon, cancelable = false,
                                        // and an OnboardingRedirect for this activity as the click
                                        // listener.
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            clickListener = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        // A nested check of the same flag. True shows a single
                                        // dialog through the fragment's companion; false reports
                                        // through the activity's onFailure with a status-code
                                        // description.
                                        if (error.showAsDialog) {
                                            // A fresh UnprocessableEntityError is built only to
                                            // carry the something_went_wrong text. Its
                                            // localizedMessage is what the dialog shows, and if
                                            // that is null no dialog appears.
                                            UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                                // The companion function takes the fragment
                                                // explicitly, because the surrounding with block
                                                // makes the activity, not the fragment, the implicit
                                                // receiver.
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // onFailure gets the original error, a generic title,
                                            // and a description from R.string.status_code with
                                            // error.code as its format argument. For example, a
                                            // code of 422 is substituted into that template.
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.something_went_wrong),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        // Network errors in the dialog path follow the same flag
                                        // split, with R.string.internet_error as the visible text
                                        // on both sides.
                                        if (error.showAsDialog) {
                                            // The dialog text comes from a new NetworkError
                                            // wrapping the internet_error string, not from the
                                            // caught error's own message.
                                            NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // Without a dialog, the activity's onFailure receives
                                            // the internet_error title and a status line built
                                            // from this error's code.
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.internet_error),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        // Not-found errors choose between a dialog worded with
                                        // try_again_error and an onFailure report.
                                        if (error.showAsDialog) {
                                            // Only the text of this new exception is used. The
                                            // instance is dropped as soon as its localizedMessage
                                            // has been read.
                                            NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // Unlike the network and unprocessable cases, the
                                            // error's own localizedMessage is passed through as
                                            // the title, so the text carried by the exception
                                            // reaches onFailure unchanged.
                                            onFailure(
                                                throwable = error,
                                                errorString = error.localizedMessage,
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Any other type is shown with its own localizedMessage in
                                        // a dialog, without checking the flag. A null message
                                        // means nothing is displayed for it.
                                        error.localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Inline path for a not-found refresh error. This is outside the with
                            // block, so getString here is the fragment's. The title is the error's
                            // own message, and error.code, for example 404, fills
                            // R.string.status_code.
                            fragment.showErrorContent(
                                throwable = error,
                                errorString = error.localizedMessage,
                                errorDescription = fragment.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    is NetworkError -> {
                        // Network refresh errors split on the flag the same way as not-found ones.
                        // Only the inline title differs.
                        if (error.showAsDialog) {
                            // Needs the same attached BaseActivity host as the not-found dialog
                            // path. Calls inside again resolve on the activity.
                            with(fragment.activity as BaseActivity) {
                                when (error) {
                                    is UnauthorizedError -> {
                                        // Even under a network branch, an instance that is also an
                                        // UnauthorizedError starts the background user reload and
                                        // then the session dialog.
                                        lifecycleScope.launch(
                                            kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                        )
                                        // Shown right after the launch above, without waiting for
                                        // the reload to finish.
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            clickListener = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        // True shows the generic something_went_wrong dialog;
                                        // false reports the same text through onFailure.
                                        if (error.showAsDialog) {
                                            UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.something_went_wrong),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (error.showAsDialog) {
                                            // The wording comes from a new NetworkError built
                                            // around internet_error. A null localizedMessage skips
                                            // the dialog.
                                            NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // The error instance itself is passed as throwable, so
                                            // onFailure still sees the original type and code,
                                            // while the title is the fixed internet_error string.
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.internet_error),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        if (error.showAsDialog) {
                                            // Uses try_again_error rather than the caught error's
                                            // message. Only the onFailure side keeps the original
                                            // text.
                                            NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // Passes the error's own message through as the title,
                                            // with the status line from error.code.
                                            onFailure(
                                                throwable = error,
                                                errorString = error.localizedMessage,
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Types not named above fall back to a dialog with their
                                        // own message, shown only when that message is non-null.
                                        error.localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Inline network error content uses the fixed internet_error text
                            // rather than the exception's message. The status line still comes
                            // from error.code.
                            fragment.showErrorContent(
                                throwable = error,
                                errorString = fragment.getString(R.string.internet_error),
                                errorDescription = fragment.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    is UnprocessableEntityError -> {
                        // Unprocessable refresh errors follow the same flag split. Inline, they
                        // are titled something_went_wrong.
                        if (error.showAsDialog) {
                            // Same cast and host requirement as the other dialog paths. A detached
                            // fragment makes it throw.
                            with(fragment.activity as BaseActivity) {
                                when (error) {
                                    is UnauthorizedError -> {
                                        // Starts the user reload on the IO dispatcher inside the
                                        // activity scope when this instance is an
                                        // UnauthorizedError.
                                        lifecycleScope.launch(
                                            kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                        )
                                        // The session-expired dialog leads through
                                        // OnboardingRedirect for this activity.
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            clickListener = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> {
                                        // The flag decides between the companion's dialog and the
                                        // activity's onFailure.
                                        if (error.showAsDialog) {
                                            UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // The description is formatted from error.code, so the
                                            // code is carried into the report on both the
                                            // onFailure and inline paths.
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.something_went_wrong),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NetworkError -> {
                                        if (error.showAsDialog) {
                                            // The dialog wording is internet_error, taken from a
                                            // freshly built NetworkError.
                                            NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // The fixed internet_error title goes with the
                                            // original error object as throwable.
                                            onFailure(
                                                throwable = error,
                                                errorString = getString(R.string.internet_error),
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    is NotFoundError -> {
                                        if (error.showAsDialog) {
                                            // A try_again_error dialog is shown when the flag is
                                            // true and the message is non-null.
                                            NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                                OptedTransactionDetailsFragment.showErrorDialog(
                                                    fragment,
                                                    it
                                                )
                                            }
                                        } else {
                                            // The original message is used as the title here,
                                            // unlike the generic wording of the network and
                                            // unprocessable reports.
                                            onFailure(
                                                throwable = error,
                                                errorString = error.localizedMessage,
                                                errorDescription = getString(
                                                    R.string.status_code,
                                                    error.code
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Fallback for types matched by none of the inner checks:
                                        // a dialog with the error's own message, if it has one.
                                        error.localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Inline content for an unprocessable refresh error: the generic
                            // something_went_wrong title and a status line from error.code.
                            fragment.showErrorContent(
                                throwable = error,
                                errorString = fragment.getString(R.string.something_went_wrong),
                                errorDescription = fragment.getString(
                                    R.string.status_code,
                                    error.code
                                )
                            )
                        }
                    }
                    else -> {
                        // Errors matched by none of the three outer checks skip the showAsDialog
                        // test and go straight to the activity. The fragment's inline error
                        // content is never used for them.
                        with(fragment.activity as BaseActivity) {
                            // The wording here is picked by type, as in the flagged paths. The
                            // result is an activity-level dialog or an onFailure report.
                            when (error) {
                                is UnauthorizedError -> {
                                    // An UnauthorizedError that none of the outer checks claimed
                                    // lands here. It starts the background user reload and shows
                                    // the session-expired dialog.
                                    lifecycleScope.launch(
                                        kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                    )
                                    // Built with cancelable = false and an OnboardingRedirect
                                    // click listener, like every other session-expiry dialog in
                                    // this method.
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        clickListener = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    if (error.showAsDialog) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.something_went_wrong),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (error.showAsDialog) {
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.internet_error),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    if (error.showAsDialog) {
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = error.localizedMessage,
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // For a type matched by none of the checks, this branch shows
                                    // the error's own localizedMessage in a dialog when that
                                    // message is non-null.
                                    error.localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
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
        // Append is handled after refresh, in the same call and independently. If refresh and
        // append both report errors in one state, each goes through its own handling and both can
        // produce error UI.
        when (loadState.append) {
            /**
             * If paging is loading
             * */
            is LoadState.Loading -> {
                // Hands the append loading indicator to the showShimmer extension imported from
                // the fragment's companion. The two branches below hide pagingShimmerLayout, not
                // shimmerLayout.
                fragment.showShimmer()
            }
            is LoadState.NotLoading -> {
                // Hide shimmer layout
                fragment.binding?.pagingShimmerLayout?.apply {
                    // Only the paging shimmer is touched here. The full-page shimmer and the list
                    // visibility stay as the refresh block left them.
                    stopShimmer()
                    visibility = View.GONE
                }
            } // If paging have any error
            is LoadState.Error -> {
                // Hide shimmer layout
                fragment.binding?.pagingShimmerLayout?.apply {
                    // As with refresh, the paging placeholder is cleared before the error is
                    // examined, so it is already stopped when error content or a dialog appears,
                    // or when the cast below throws.
                    stopShimmer()
                    visibility = View.GONE
                }
                // Append failures carry the same precondition as refresh: anything other than a
                // LocalisedException makes this cast throw. The value is read from
                // loadState.append, so a refresh error in the same state was already handled above
                // as a separate instance.
                var error: LocalisedException =
                    (loadState.append as LoadState.Error).error as LocalisedException

                // The flag is reset on this append error instance before it is routed, just as on
                // the refresh side.
                error.showAsDialog = false
                // Append failures carry OptedTransactionPagingReload rather than the setup object
                // used for refresh, so a retry from this error gets the reload object.
                error.retry = OptedTransactionPagingReload(fragment)
                // This if/else-if chain mirrors the refresh when: NotFoundError first, then
                // NetworkError, UnprocessableEntityError, and a fallback. Each is smart-cast after
                // its is check.
                if (error is NotFoundError) {
                    // The false side of the flag shows the append not-found error as inline
                    // content in the fragment; true sends it to the activity.
                    if (error.showAsDialog) {
                        // Requires an attached BaseActivity host, as on the refresh side.
                        // Otherwise the cast throws.
                        with(fragment.activity as BaseActivity) {
                            when (error) {
                                is UnauthorizedError -> {
                                    // Starts the user reload even though the failure came from
                                    // loading a further page rather than the first one.
                                    lifecycleScope.launch(
                                        kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                    )
                                    // The same session-expired dialog as for refresh failures,
                                    // with onboarding redirect and cancelable = false.
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        clickListener = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    // Chooses between the companion dialog and onFailure for an
                                    // unprocessable append error.
                                    if (error.showAsDialog) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        // Reports with the generic title and a status line
                                        // formatted from this error's code.
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.something_went_wrong),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (error.showAsDialog) {
                                        // The dialog wording is internet_error, wrapped in a new
                                        // NetworkError only to read back its message.
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        // The onFailure title is internet_error, with the original
                                        // error kept as throwable.
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.internet_error),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    if (error.showAsDialog) {
                                        // try_again_error is used as dialog text for a not-found
                                        // append failure.
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        // Passes the error's own message as the onFailure title.
                                        onFailure(
                                            throwable = error,
                                            errorString = error.localizedMessage,
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // An unmatched type shows its own message in a dialog. It is
                                    // skipped when that message is null.
                                    error.localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Calls the same showErrorContent as refresh failures, so the fragment
                        // cannot tell from this call which load failed; only error.retry differs.
                        fragment.showErrorContent(
                            throwable = error,
                            errorString = error.localizedMessage,
                            errorDescription = fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                } else if (error is NetworkError) {
                    // Network append errors split on the flag. Inline, they use the fixed
                    // internet_error title.
                    if (error.showAsDialog) {
                        // Again depends on the fragment being attached to a BaseActivity. Calls
                        // inside resolve on that activity.
                        with(fragment.activity as BaseActivity) {
                            when (error) {
                                is UnauthorizedError -> {
                                    // Starts the background user reload on the IO dispatcher when
                                    // this network error is also an UnauthorizedError.
                                    lifecycleScope.launch(
                                        kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                    )
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        clickListener = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    if (error.showAsDialog) {
                                        // Text is something_went_wrong, read through a newly built
                                        // UnprocessableEntityError.
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.something_went_wrong),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (error.showAsDialog) {
                                        // Shows an internet_error dialog through the companion
                                        // when the message is non-null.
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.internet_error),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    if (error.showAsDialog) {
                                        // The try_again_error dialog text here replaces the caught
                                        // error's own message.
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        // The error's own message becomes the onFailure title,
                                        // with the status line from error.code.
                                        onFailure(
                                            throwable = error,
                                            errorString = error.localizedMessage,
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    error.localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Inline content for a network append error: the internet_error title plus
                        // the status line from error.code.
                        fragment.showErrorContent(
                            throwable = error,
                            errorString = fragment.getString(R.string.internet_error),
                            errorDescription = fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                } else if (error is UnprocessableEntityError) {
                    // Unprocessable append errors split on the flag. Inline, they use the generic
                    // something_went_wrong title.
                    if (error.showAsDialog) {
                        // Needs the same attached BaseActivity host as the other dialog paths.
                        with(fragment.activity as BaseActivity) {
                            when (error) {
                                is UnauthorizedError -> {
                                    // The reload coroutine is tied to the activity's
                                    // lifecycleScope, so it is cancelled if the activity is
                                    // destroyed first.
                                    lifecycleScope.launch(
                                        kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                    )
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        clickListener = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> {
                                    if (error.showAsDialog) {
                                        // The dialog wording is something_went_wrong, independent
                                        // of the server's message.
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.something_went_wrong),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NetworkError -> {
                                    if (error.showAsDialog) {
                                        // An internet_error dialog appears when the flag is true
                                        // and the message is non-null.
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = getString(R.string.internet_error),
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                is NotFoundError -> {
                                    if (error.showAsDialog) {
                                        // A try_again_error dialog for a not-found type under this
                                        // branch.
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            OptedTransactionDetailsFragment.showErrorDialog(
                                                fragment,
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            throwable = error,
                                            errorString = error.localizedMessage,
                                            errorDescription = getString(
                                                R.string.status_code,
                                                error.code
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Fallback dialog with the error's own message for types
                                    // matched by none of the inner checks.
                                    error.localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Inline content for an unprocessable append error: a generic title and a
                        // status line from error.code.
                        fragment.showErrorContent(
                            throwable = error,
                            errorString = fragment.getString(R.string.something_went_wrong),
                            errorDescription = fragment.getString(
                                R.string.status_code,
                                error.code
                            )
                        )
                    }
                } else {
                    // As in the refresh fallback, append errors of any other type bypass the flag
                    // and go through the activity. They never reach showErrorContent.
                    with(fragment.activity as BaseActivity) {
                        // Each type gets its own wording here, the same as in the flagged paths
                        // above.
                        when (error) {
                            is UnauthorizedError -> {
                                // An append UnauthorizedError starts the user reload and shows the
                                // session-expired dialog, even after earlier pages loaded.
                                lifecycleScope.launch(
                                    kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this)
                                )
                                // The session dialog uses an OnboardingRedirect click listener and
                                // cancelable = false.
                                ErrorDialog(
                                    this,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    clickListener = OnboardingRedirect(this),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // The flag decides between a generic dialog and an onFailure
                                // report.
                                if (error.showAsDialog) {
                                    UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        throwable = error,
                                        errorString = getString(R.string.something_went_wrong),
                                        errorDescription = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NetworkError -> {
                                // Chooses between the internet_error dialog and an onFailure call
                                // with the same text.
                                if (error.showAsDialog) {
                                    NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        throwable = error,
                                        errorString = getString(R.string.internet_error),
                                        errorDescription = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // Chooses between the try_again_error dialog and an onFailure call
                                // carrying the error's own message.
                                if (error.showAsDialog) {
                                    NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                        OptedTransactionDetailsFragment.showErrorDialog(
                                            fragment,
                                            it
                                        )
                                    }
                                } else {
                                    // The status line is formatted from error.code, the same as
                                    // every other report in this method.
                                    onFailure(
                                        throwable = error,
                                        errorString = error.localizedMessage,
                                        errorDescription = getString(
                                            R.string.status_code,
                                            error.code
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Ends the chain. For an unmatched append error with a null
                                // localizedMessage, nothing is shown; the only visible effect is
                                // the paging shimmer hidden above.
                                error.localizedMessage?.let {
                                    OptedTransactionDetailsFragment.showErrorDialog(
                                        fragment,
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
