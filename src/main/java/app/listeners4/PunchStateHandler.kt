/*
 * Turns the paging library's combined load states for the punch list into changes on the shifts
 * screen: loading placeholders, the list or its empty view, and error dialogs or inline error
 * states. An instance is used as a function of CombinedLoadStates, so each call handles the
 * refresh state first and then the append state. A failure from either state is cast to
 * LocalisedException, given a retry action and a cleared isRetry flag, then routed by subtype. The
 * route leads either to the fragment's showErrorState or, through the hosting BaseActivity, to
 * dialogs and onFailure. The handler changes nothing of its own; it only reads and writes views
 * through the fragment, its adapter and the binding passed in.
 */
package app.listeners4

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding.CymeVioShiftsBinding
import app.dialogs.ErrorDialog
import app.network.error.LocalisedException
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The non-null binding drives the shift group, list and empty views. Shimmer views are reached
 * through fragment.binding with safe calls, so they are skipped whenever that reference is null
 * while the other updates still run.
 */
class PunchStateHandler(
    private val fragment: CymeVioShiftsFragment,
    private val binding: CymeVioShiftsBinding
) : (CombinedLoadStates) -> Unit {

    /**
     * Refresh and append are read independently on every call. For example, a finished refresh
     * with a loading append shows the list or empty view and also starts the footer shimmer in the
     * same call.
     */
    override fun invoke(states: CombinedLoadStates) {
        // Refresh (initial load) state
        when (val refresh = states.refresh) {
            is LoadState.Loading -> fragment.showLoadingState()
            is LoadState.NotLoading -> {
                // The top shimmer is stopped and hidden before content is shown. If the fragment's
                // binding is null at this point, only this step is skipped.
                fragment.binding?.shimmer?.apply { stopShimmer(); isVisible = false }

                // Show the shift group
                binding.shiftGrp.isVisible = true

                // List or empty state depending on the item count
                val empty = fragment.punchAdapter.itemCount == 0
                // The count is read from the adapter when this state arrives, so exactly one of
                // the two views is visible. For example, 0 items hides punchRv and shows
                // noPunchGroup, while 12 items shows punchRv and hides noPunchGroup.
                binding.punchRv.isVisible = !empty
                binding.noPunchGroup. isVisible = empty
            }

            is LoadState.Error -> {
                // The top shimmer is cleared here too, so it does not keep running underneath an
                // error dialog or error state.
                fragment.binding?.shimmer?.apply { stopShimmer(); isVisible = false }
                // Precondition: the paging source must report refresh failures as
                // LocalisedException or one of its subclasses. Any other Throwable makes this cast
                // throw ClassCastException out of this call.
                val rc = refresh.error as LocalisedException
                // The flag is written on the exception instance itself before dispatch. Each typed
                // branch below then reads it to choose between handling through the activity and
                // the fragment's own showErrorState.
                rc.isRetry = false
                // A failed refresh gets PagingSourceInitializer, built on the fragment, as its
                // retry action. Attaching it to the exception lets it travel with the error into
                // showErrorState or onFailure.
                rc.onRetry = PagingSourceInitializer(fragment)
                // Kotlin runs only the first branch whose type matches. An exception that is an
                // instance of several of these types is therefore handled by the earliest one:
                // NotFoundError, then NetworkError, then UnprocessableEntityError, then everything
                // else.
                when (rc) {
                    is NotFoundError -> {
                        // When isRetry is true, handling moves to the hosting activity. The cast
                        // there requires the fragment to be attached to a BaseActivity, because a
                        // null or different activity makes it throw. When isRetry is false, the
                        // fragment shows its own error state instead.
                        if (rc.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                // The exception is dispatched again, with the activity as
                                // receiver, so getString, lifecycleScope and onFailure resolve
                                // against BaseActivity. SessionExpiredError is tested first, so it
                                // wins over any other type it also matches.
                                when (rc) {
                                    is SessionExpiredError -> {
                                        // LoadUserCoroutine is launched on the activity's
                                        // lifecycleScope with Dispatchers.IO. The work therefore
                                        // runs off the main thread and is cancelled with the
                                        // activity. The dialog below is shown at once, without
                                        // waiting for the coroutine.
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        // The session dialog takes its title, message and button
                                        // text from string resources. It is built with cancelable
                                        // = false and with OnboardingRedirect on this activity as
                                        // its positive-click action.
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (rc.isRetry) {
                                        // A new UnprocessableEntityError is built around the
                                        // generic something_went_wrong text only so its
                                        // localizedMessage can be read. The let skips the dialog
                                        // if that message is null.
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // onFailure receives the original exception, which still
                                        // carries its retry action. It also receives a generic
                                        // message and the status_code resource formatted with
                                        // rc.code; a code of 422, for instance, becomes that
                                        // resource's format argument.
                                        onFailure(
                                            rc,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NetworkError -> if (rc.isRetry) {
                                        // The dialog text is built the same way, here from the
                                        // internet_error resource.
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // The fixed internet_error text is passed instead of the
                                        // exception's own message. Every NetworkError on this path
                                        // therefore shows the same wording, with only the status
                                        // line varying by code.
                                        onFailure(
                                            rc,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NotFoundError -> if (rc.isRetry) {
                                        // For NotFoundError, the dialog shows try_again_error
                                        // rather than the exception's own message.
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // Unlike the two branches above, this one forwards
                                        // rc.localizedMessage, so the text comes from the
                                        // exception itself and may be null.
                                        onFailure(
                                            rc,
                                            rc.localizedMessage,
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    else -> (rc as LocalisedException).localizedMessage?.let {
                                        // Fallback for any other LocalisedException: its own
                                        // localized message is shown in a fragment dialog, and
                                        // nothing appears when that message is null.
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // Without retry, the fragment shows an inline error state built from
                            // the exception, its own message and the formatted status code. This
                            // path needs no activity cast.
                            fragment.showErrorState(
                                rc,
                                rc.localizedMessage,
                                fragment.getString(R.string.status_code, rc.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        // Same routing on isRetry as the NotFoundError case. The difference is
                        // that the inline fallback shows the fixed internet_error text instead of
                        // the exception's message.
                        if (rc.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                // The nested dispatch repeats the one in the NotFoundError block.
                                // A change to one branch's text or action needs the same change in
                                // each copy for all error types to stay consistent.
                                when (rc) {
                                    is SessionExpiredError -> {
                                        // Same session handling as above: the user reload on the
                                        // IO dispatcher and the non-cancelable login dialog, both
                                        // tied to this activity.
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (rc.isRetry) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // onFailure gets the same three values here as in the
                                        // first block: the original exception, the generic text
                                        // and the code line.
                                        onFailure(
                                            rc,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NetworkError -> if (rc.isRetry) {
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // The code shown to the user comes from rc.code through
                                        // the status_code format, while the headline text stays
                                        // the fixed internet_error string.
                                        onFailure(
                                            rc,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NotFoundError -> if (rc.isRetry) {
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // Again the exception's own message is forwarded for
                                        // NotFoundError.
                                        onFailure(
                                            rc,
                                            rc.localizedMessage,
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    else -> (rc as LocalisedException).localizedMessage?.let {
                                        // A subtype not listed above shows its own message, or
                                        // nothing if it has none.
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // The inline error state for a failed network refresh pairs
                            // internet_error with the status line built from rc.code.
                            fragment.showErrorState(
                                rc,
                                fragment.getString(R.string.internet_error),
                                fragment.getString(R.string.status_code, rc.code)
                            )
                        }
                    }
                    is UnprocessableEntityError -> {
                        // When isRetry is true, routing goes through the activity. Otherwise the
                        // error state uses something_went_wrong.
                        if (rc.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                when (rc) {
                                    is SessionExpiredError -> {
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (rc.isRetry) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            rc,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NetworkError -> if (rc.isRetry) {
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            rc,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    is NotFoundError -> if (rc.isRetry) {
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            rc,
                                            rc.localizedMessage,
                                            getString(R.string.status_code, rc.code)
                                        )
                                    }
                                    else -> (rc as LocalisedException).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // The exception's own message is not shown here; the user sees the
                            // generic something_went_wrong text plus the formatted status code.
                            fragment.showErrorState(
                                rc,
                                fragment.getString(R.string.something_went_wrong),
                                fragment.getString(R.string.status_code, rc.code)
                            )
                        }
                    }
                    else -> {
                        (fragment.activity as BaseActivity).apply {
                            // Errors that match none of the three types skip the isRetry check and
                            // always go to the activity. This path therefore needs the
                            // BaseActivity cast to succeed even though isRetry was just cleared.
                            when (rc) {
                                is SessionExpiredError -> {
                                    // A SessionExpiredError that is not an instance of the three
                                    // earlier types reaches this branch. It gets the user reload
                                    // and the login dialog.
                                    lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        onPositiveClick = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> if (rc.isRetry) {
                                    UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        rc,
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.status_code, rc.code)
                                    )
                                }
                                is NetworkError -> if (rc.isRetry) {
                                    NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        rc,
                                        getString(R.string.internet_error),
                                        getString(R.string.status_code, rc.code)
                                    )
                                }
                                is NotFoundError -> if (rc.isRetry) {
                                    NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        rc,
                                        rc.localizedMessage,
                                        getString(R.string.status_code, rc.code)
                                    )
                                }
                                else -> rc.localizedMessage?.let {
                                    // Any other LocalisedException shows its own localized message
                                    // in a fragment dialog, with no status code line.
                                    fragment.showErrorDialog(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Append (pagination) state
        when (val append = states.append) {
            is LoadState.Loading -> fragment.showShimmer()
            is LoadState.NotLoading -> fragment.binding?.footerShimmer?.apply { stopShimmer(); isVisible = false }
            is LoadState.Error -> {
                // An append failure stops the footer shimmer rather than the top one. The safe
                // calls skip this step when the fragment's binding is null.
                fragment.binding?.footerShimmer?.apply { stopShimmer(); isVisible = false }
                // The same precondition holds for appended pages: a failure that is not a
                // LocalisedException makes this cast throw.
                val ei = append.error as LocalisedException
                // The flag is cleared on the append exception before any branch reads it, just as
                // for refresh.
                ei.isRetry = false
                // Append failures get PagingSourceReloader rather than the PagingSourceInitializer
                // used for refresh. A retry after a failed page therefore runs a different action
                // than a retry after a failed first load.
                ei.onRetry = PagingSourceReloader(fragment)
                // Same first-match order as for refresh: NotFoundError, NetworkError,
                // UnprocessableEntityError, then the catch-all.
                when (ei) {
                    is NotFoundError -> {
                        // A retry request sends the append error to the activity. Otherwise the
                        // fragment shows an inline error state.
                        if (ei.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                // The activity is the receiver again, so unqualified calls such as
                                // getString and onFailure go to BaseActivity rather than the
                                // fragment.
                                when (ei) {
                                    is SessionExpiredError -> {
                                        // The user reload is started on the IO dispatcher within
                                        // the activity's lifecycleScope, as in the refresh path.
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        // The login dialog is built with cancelable = false and
                                        // leads to OnboardingRedirect on its positive click.
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (ei.isRetry) {
                                        // The wrapper exception exists only to produce a display
                                        // string from something_went_wrong; the original ei is not
                                        // passed to the dialog.
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // ei, with its PagingSourceReloader retry action, is
                                        // handed to onFailure together with the generic text and
                                        // the code line.
                                        onFailure(
                                            ei,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NetworkError -> if (ei.isRetry) {
                                        // The connection dialog text comes from internet_error,
                                        // independent of ei's own message.
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // onFailure for a network append error shows fixed
                                        // internet_error text beside the formatted code.
                                        onFailure(
                                            ei,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NotFoundError -> if (ei.isRetry) {
                                        // A not-found append error shows try_again_error in the
                                        // dialog.
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        // This branch forwards ei.localizedMessage itself, which
                                        // may be null.
                                        onFailure(
                                            ei,
                                            ei.localizedMessage,
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    else -> (ei as LocalisedException).localizedMessage?.let {
                                        // Other subtypes show their own message; a null message
                                        // means no dialog.
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // The inline state for a not-found page uses ei's own message and the
                            // status line formatted from ei.code.
                            fragment.showErrorState(
                                ei,
                                ei.localizedMessage,
                                fragment.getString(R.string.status_code, ei.code)
                            )
                        }
                    }
                    is NetworkError -> {
                        // For network errors on append, the fallback inline state uses
                        // internet_error rather than ei's message.
                        if (ei.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                // This dispatch mirrors the refresh copy branch for branch; keep
                                // both in step when changing texts or actions.
                                when (ei) {
                                    is SessionExpiredError -> {
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (ei.isRetry) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NetworkError -> if (ei.isRetry) {
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NotFoundError -> if (ei.isRetry) {
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            ei.localizedMessage,
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    else -> (ei as LocalisedException).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // The user sees internet_error and the formatted code for a failed
                            // page load over the network.
                            fragment.showErrorState(
                                ei,
                                fragment.getString(R.string.internet_error),
                                fragment.getString(R.string.status_code, ei.code)
                            )
                        }
                    }
                    is UnprocessableEntityError -> {
                        // When isRetry is true, handling goes through the activity; otherwise the
                        // inline state shows something_went_wrong.
                        if (ei.isRetry) {
                            (fragment.activity as BaseActivity).apply {
                                when (ei) {
                                    is SessionExpiredError -> {
                                        lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                        ErrorDialog(
                                            this,
                                            R.string.session_expire,
                                            R.string.session_expire_msg,
                                            R.string.login,
                                            icon = R.drawable.ic_red_cross,
                                            onPositiveClick = OnboardingRedirect(this),
                                            cancelable = false
                                        ).show()
                                    }
                                    is UnprocessableEntityError -> if (ei.isRetry) {
                                        UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NetworkError -> if (ei.isRetry) {
                                        NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            getString(R.string.internet_error),
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    is NotFoundError -> if (ei.isRetry) {
                                        NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                            fragment.showErrorDialog(
                                                it
                                            )
                                        }
                                    } else {
                                        onFailure(
                                            ei,
                                            ei.localizedMessage,
                                            getString(R.string.status_code, ei.code)
                                        )
                                    }
                                    else -> (ei as LocalisedException).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            // Only the generic text and the code are shown; ei's own message is
                            // dropped on this path.
                            fragment.showErrorState(
                                ei,
                                fragment.getString(R.string.something_went_wrong),
                                fragment.getString(R.string.status_code, ei.code)
                            )
                        }
                    }
                    else -> {
                        (fragment.activity as BaseActivity).apply {
                            // Append errors of no listed type always reach the activity, whatever
                            // isRetry holds, so the BaseActivity cast must succeed here.
                            when (ei) {
                                is SessionExpiredError -> {
                                    // A SessionExpiredError not matched earlier triggers the user
                                    // reload and the non-cancelable login dialog.
                                    lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(this, null))
                                    ErrorDialog(
                                        this,
                                        R.string.session_expire,
                                        R.string.session_expire_msg,
                                        R.string.login,
                                        icon = R.drawable.ic_red_cross,
                                        onPositiveClick = OnboardingRedirect(this),
                                        cancelable = false
                                    ).show()
                                }
                                is UnprocessableEntityError -> if (ei.isRetry) {
                                    UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        ei,
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.status_code, ei.code)
                                    )
                                }
                                is NetworkError -> if (ei.isRetry) {
                                    NetworkError(getString(R.string.internet_error)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        ei,
                                        getString(R.string.internet_error),
                                        getString(R.string.status_code, ei.code)
                                    )
                                }
                                is NotFoundError -> if (ei.isRetry) {
                                    NotFoundError(getString(R.string.try_again_error)).localizedMessage?.let {
                                        fragment.showErrorDialog(
                                            it
                                        )
                                    }
                                } else {
                                    onFailure(
                                        ei,
                                        ei.localizedMessage,
                                        getString(R.string.status_code, ei.code)
                                    )
                                }
                                else -> ei.localizedMessage?.let {
                                    // Final fallback: the exception's own localized message is
                                    // shown in a fragment dialog when it is not null.
                                    fragment.showErrorDialog(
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
