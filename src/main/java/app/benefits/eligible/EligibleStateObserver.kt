/*
 * Reacts to Paging load-state changes for the eligible-benefits list by switching between loading
 * shimmers, the list and an empty view, and by routing load errors to dialogs or an inline error.
 * The class is itself a (CombinedLoadStates) -> Unit function, so it can be passed wherever Paging
 * expects a load-state listener. Each call handles the refresh state first and the append state
 * second. For an error, it first writes showDialog and a dismiss listener onto the error object,
 * then picks a path by testing NotFoundError, NetworkError and UnprocessableEntityError in that
 * order, with a fallback for anything else. Each path reads showDialog again to choose between a
 * dispatch that shows dialogs or reports to the activity, and the fragment's inline
 * showErrorCompose.
 */
package app.benefits.eligible

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding.EligibleBinding
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment
import app.network.error.LocalisedException
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the fragment, used for its adapter, its nullable binding's shimmer views and its error
 * helpers, and a separate EligibleBinding, used only for the list and the empty view. Both are
 * fixed at construction. The shimmer steps go through fragment.binding, read at call time, while
 * eligibleRv and noBenefitsLV always go through the binding given here.
 */
class EligibleStateObserver(
    val fragment: EligibleFragment,
    val binding: EligibleBinding
): (CombinedLoadStates) -> Unit{

    /**
     * Handles refresh and append in two independent when blocks, refresh first. A single call can
     * therefore hide both shimmers, or run two error dispatches when refresh and append are both
     * LoadState.Error. Nothing is returned; all effects are on views, dialogs and the error
     * objects.
     */
    override fun invoke(loadStates: CombinedLoadStates) {
        // Refresh covers the first load and reloads. Loading hands off to fragment.showLoading().
        // NotLoading and Error both stop and hide shimmerLayout before doing their own work.
        when(loadStates.refresh){
            is LoadState.Loading -> fragment.showLoading()
            is LoadState.NotLoading -> {
                // fragment.binding is nullable. When it is null the shimmer step is skipped, and
                // the list and empty-view steps below still run through the constructor binding.
                fragment.binding?.shimmerLayout?.let {
                    it.stopShimmer()
                    it.visibility = View.GONE
                }
                // Exactly one of the list and the empty view is visible, decided from the
                // adapter's current item count. For example, 3 items gives eligibleRv visible and
                // noBenefitsLV gone, and 0 items gives the reverse. Setting isVisible to false
                // sets GONE, so the hidden view takes no space.
                binding.eligibleRv.isVisible = fragment.adapter.itemCount !=0
                binding.noBenefitsLV.isVisible = fragment.adapter.itemCount ==0
            }
            is LoadState.Error -> {
                fragment.binding?.shimmerLayout?.let {
                    it.stopShimmer()
                    it.visibility = View.GONE
                }
                // Re-reads refresh and casts it, since the when subject was not kept in a
                // variable; inside this branch it is always a LoadState.Error. The next step
                // requires its error to be a LocalisedException, and any other Throwable makes
                // that cast throw before any dialog logic runs. The many explicit casts of
                // state.error follow from Kotlin not smart-casting a property declared in another
                // module.
                val state = loadStates.refresh as LoadState.Error
                // The error is handled here; its own dialog stays off
                (state.error as LocalisedException).apply {
                    showDialog = false
                    // Refresh errors get DismissListener3(fragment), and append errors get
                    // DependentCountHeader(fragment) further down. Both fields are written before
                    // dispatch, so the error handed to onFailure or showErrorCompose already
                    // carries them. The same error object stays inside the LoadState, so a later
                    // call with the same state writes them again.
                    dismissListener = DismissListener3(fragment)
                }
                // Picks the path by the error's type, testing NotFoundError, then NetworkError,
                // then UnprocessableEntityError. The first match wins, so an error of two of these
                // types takes the earlier path. Everything else reaches the fallback at the end.
                if (state.error is NotFoundError) {
                    // Reads showDialog right after the assignment above. True leads to the
                    // dispatch below, and false leads to the inline showErrorCompose in the else
                    // branch.
                    if ((state.error as LocalisedException).showDialog) {
                        // The cast requires the fragment to be attached to a BaseActivity; a null
                        // or different activity makes it throw. It is done only on the dispatch
                        // path, because the inline path needs just the fragment.
                        val activity = fragment.activity as BaseActivity
                        // A Kotlin when takes the first matching branch. SessionExpiredError is tested
                        // before the three named error types, so it wins if an error is also one
                        // of them.
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                // Inside apply, this is the activity, so loadUser and the dialog
                                // below both belong to it.
                                activity.apply {
                                    // loadUser runs on an IO thread in the activity's
                                    // lifecycleScope, so it is cancelled if the activity is
                                    // destroyed. launch does not wait, so the dialog is shown
                                    // before loadUser finishes.
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    // The session dialog cannot be cancelled by the user, and its
                                    // login button runs OnboardingRedirect for this activity. It
                                    // uses fixed title and message resources, not the error's own
                                    // message.
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                // The branch has already matched UnprocessableEntityError, so this
                                // cast succeeds. It exists only because state.error cannot be
                                // smart-cast.
                                val error = (state.error as UnprocessableEntityError)
                                // Second read of the same flag. True shows a message dialog
                                // through the fragment, and false reports through the activity's
                                // onFailure.
                                if (error.showDialog) {
                                    // A new UnprocessableEntityError is built only to read its
                                    // localizedMessage, taken from the generic
                                    // something_went_wrong text; the original error's message is
                                    // not shown. If that message is null, let skips and no dialog
                                    // appears.
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    // onFailure receives the error, the generic text and
                                    // status_code formatted with error.code. For example, a code
                                    // of 422 is passed as R.string.status_code filled with 422.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                // Same shape as the UnprocessableEntityError branch, with
                                // internet_error as the text in both the dialog and the onFailure
                                // report.
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    // Builds a NetworkError from internet_error only for its
                                    // localizedMessage; a null message means no dialog.
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    // Reports the network failure with the fixed internet_error
                                    // text and the error's code placed into status_code.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // NotFoundError is tested after SessionExpiredError,
                                // UnprocessableEntityError and NetworkError, so this branch is
                                // reached only when the error is none of those.
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    // The dialog text comes from try_again_error through a new
                                    // NotFoundError, and a null localizedMessage means nothing is
                                    // shown.
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    // Unlike the other types, the onFailure message here is the
                                    // error's own localizedMessage rather than a fixed string,
                                    // passed as it is.
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    // Any other LocalisedException shows its own localizedMessage
                                    // in the fragment's error dialog, and when that message is
                                    // null nothing happens.
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline path: the fragment shows the error itself with the
                        // NotFoundError's own message and its code in status_code, with no dialog
                        // and no activity cast.
                        fragment.showErrorCompose(
                            state.error as NotFoundError,
                            (state.error as NotFoundError).localizedMessage,
                            fragment.getString(R.string.status_code, (state.error as NotFoundError).code)
                        )
                    }
                } else if (state.error is NetworkError) {
                    // NetworkError path, reached only when the error is not a NotFoundError. The
                    // flag check and the dispatch repeat the NotFoundError path; only the inline
                    // text in the else branch differs.
                    if ((state.error as LocalisedException).showDialog) {
                        // Same BaseActivity precondition as on the NotFoundError path, and again
                        // only on the dispatch side.
                        val activity = fragment.activity as BaseActivity
                        // The order of tests is the same as above, so SessionExpiredError and then
                        // UnprocessableEntityError are tried before NetworkError.
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                activity.apply {
                                    // Starts the user reload on IO without waiting, as on every
                                    // session-expired branch, then shows the login dialog at once.
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                val error = (state.error as UnprocessableEntityError)
                                if (error.showDialog) {
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                // On this path, this branch is taken unless the error is also a
                                // SessionExpiredError or an UnprocessableEntityError.
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    // The dialog text is the fixed internet_error string, read
                                    // through a new NetworkError's localizedMessage.
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline path for network errors. Unlike NotFoundError, the message is the
                        // fixed internet_error text rather than the error's own, and the code goes
                        // into status_code.
                        fragment.showErrorCompose(
                            state.error as NetworkError,
                            fragment.getString(R.string.internet_error),
                            fragment.getString(R.string.status_code, (state.error as NetworkError).code)
                        )
                    }
                } else if (state.error is UnprocessableEntityError) {
                    // UnprocessableEntityError path, reached only when the error is neither a
                    // NotFoundError nor a NetworkError.
                    if ((state.error as LocalisedException).showDialog) {
                        val activity = fragment.activity as BaseActivity
                        // SessionExpiredError still wins over UnprocessableEntityError in this
                        // when, because it is tested first.
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                activity.apply {
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                // This branch is the usual target on this path for an error that
                                // is only an UnprocessableEntityError.
                                val error = (state.error as UnprocessableEntityError)
                                if (error.showDialog) {
                                    // Generic something_went_wrong text through a new instance; a
                                    // null localizedMessage means no dialog.
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline path with the fixed something_went_wrong text and the error's
                        // code in status_code, shown by the fragment without a dialog.
                        fragment.showErrorCompose(
                            state.error as UnprocessableEntityError,
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.status_code, (state.error as UnprocessableEntityError).code)
                        )
                    }
                } else {
                    // This is the fallback for every other LocalisedException. The three named
                    // types were excluded above, so only the SessionExpiredError branch or the final
                    // else can match here. There is no showDialog test or showErrorCompose call,
                    // so these errors always end in the session dialog or a message dialog.
                    val activity = fragment.activity as BaseActivity
                    when ((state.error as LocalisedException)) {
                        is SessionExpiredError -> {
                            activity.apply {
                                // Session expiry in the refresh fallback also starts loadUser on
                                // IO and shows the same non-cancellable login dialog.
                                lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                ErrorDialog(
                                    activity = this,
                                    titleId = R.string.session_expire,
                                    messageId = R.string.session_expire_msg,
                                    buttonTextId = R.string.login,
                                    iconId = R.drawable.ic_red_cross,
                                    clickHandler = OnboardingRedirect(this),
                                    cancellable = false
                                ).show()
                            }
                        }
                        is UnprocessableEntityError -> {
                            val error = (state.error as UnprocessableEntityError)
                            if (error.showDialog) {
                                UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            val error = (state.error as NetworkError)
                            if (error.showDialog) {
                                NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            val error = (state.error as NotFoundError)
                            if (error.showDialog) {
                                NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }

                        else -> {
                            (state.error as LocalisedException).localizedMessage?.let {
                                // Last case of the refresh fallback: the error's own message, if
                                // there is one, in the fragment's error dialog.
                                EligibleFragment
                                    .showErrorDialog(fragment, it)
                            }
                        }
                    }
                }
            }
        }
        // Append covers loading further pages at the end of the list. It is checked after refresh
        // on every call and uses loadingShimmer instead of shimmerLayout. Loading starts that
        // shimmer through EligibleFragment.showShimmer.
        when(loadStates.append){
            is LoadState.Loading -> EligibleFragment.showShimmer(fragment)
            is LoadState.NotLoading -> {
                // NotLoading only hides loadingShimmer. List and empty-view visibility are left to
                // the refresh branch, so finishing an append never switches between them.
                fragment.binding?.loadingShimmer?.let {
                    it.stopShimmer()
                    it.visibility = View.GONE
                }
            }
            is LoadState.Error -> {
                // Same null-safe hiding as for refresh, here on loadingShimmer, done before the
                // error is dispatched.
                fragment.binding?.loadingShimmer?.let {
                    it.stopShimmer()
                    it.visibility = View.GONE
                }
                // As for refresh, the state is re-read and cast; it is always an Error inside this
                // branch. The error must again be a LocalisedException for the next step's cast.
                val state = loadStates.append as LoadState.Error
                // The error is handled here; its own dialog stays off
                (state.error as LocalisedException).apply {
                    showDialog = false
                    // Append errors get DependentCountHeader(fragment) as their dismiss listener.
                    // It is set before dispatch, like DismissListener3 for refresh.
                    dismissListener = DependentCountHeader(fragment)
                }
                // The append chain mirrors refresh: NotFoundError, NetworkError and
                // UnprocessableEntityError in that order, then the fallback, with the first match
                // winning.
                if (state.error is NotFoundError) {
                    // Reads the flag written a few lines above. True leads to the dispatch below,
                    // and false leads to showErrorCompose.
                    if ((state.error as LocalisedException).showDialog) {
                        // The dispatch side of append needs the fragment attached to a
                        // BaseActivity, just as refresh does.
                        val activity = fragment.activity as BaseActivity
                        // SessionExpiredError is matched first here as well, ahead of the three named
                        // error types.
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                activity.apply {
                                    // Reload on IO in the activity's lifecycleScope, not awaited,
                                    // followed at once by the login dialog.
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                val error = (state.error as UnprocessableEntityError)
                                if (error.showDialog) {
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    // onFailure receives the generic text plus status_code filled
                                    // with the error's code.
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // For an append error that is only a NotFoundError, this is the
                                // branch the when takes.
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    // The report uses the error's own localizedMessage, as on the
                                    // refresh side.
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline append error for NotFoundError, with the error's own message and
                        // code. The fragment method is the same one the refresh path calls.
                        fragment.showErrorCompose(
                            state.error as NotFoundError,
                            (state.error as NotFoundError).localizedMessage,
                            fragment.getString(R.string.status_code, (state.error as NotFoundError).code)
                        )
                    }
                } else if (state.error is NetworkError) {
                    // Append path for NetworkError, reached only when the error is not a
                    // NotFoundError.
                    if ((state.error as LocalisedException).showDialog) {
                        val activity = fragment.activity as BaseActivity
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                activity.apply {
                                    // Same reload-then-dialog order: the launch returns at once
                                    // and the dialog is shown right away.
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                val error = (state.error as UnprocessableEntityError)
                                if (error.showDialog) {
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    // Dialog text from the fixed internet_error string.
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline append network error, using fixed internet_error text and the
                        // code in status_code.
                        fragment.showErrorCompose(
                            state.error as NetworkError,
                            fragment.getString(R.string.internet_error),
                            fragment.getString(R.string.status_code, (state.error as NetworkError).code)
                        )
                    }
                } else if (state.error is UnprocessableEntityError) {
                    // Append path for UnprocessableEntityError, reached only when both earlier
                    // type tests failed.
                    if ((state.error as LocalisedException).showDialog) {
                        val activity = fragment.activity as BaseActivity
                        when ((state.error as LocalisedException)) {
                            is SessionExpiredError -> {
                                activity.apply {
                                    lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                    ErrorDialog(
                                        activity = this,
                                        titleId = R.string.session_expire,
                                        messageId = R.string.session_expire_msg,
                                        buttonTextId = R.string.login,
                                        iconId = R.drawable.ic_red_cross,
                                        clickHandler = OnboardingRedirect(this),
                                        cancellable = false
                                    ).show()
                                }
                            }
                            is UnprocessableEntityError -> {
                                val error = (state.error as UnprocessableEntityError)
                                if (error.showDialog) {
                                    // Generic something_went_wrong dialog text through a new
                                    // instance's localizedMessage.
                                    UnprocessableEntityError(
                                        activity.getString(R.string.something_went_wrong)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.something_went_wrong),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                val error = (state.error as NetworkError)
                                if (error.showDialog) {
                                    NetworkError(
                                        activity.getString(R.string.internet_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        activity.getString(R.string.internet_error),
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                val error = (state.error as NotFoundError)
                                if (error.showDialog) {
                                    NotFoundError(
                                        activity.getString(R.string.try_again_error)
                                    ).localizedMessage?.let {
                                        EligibleFragment
                                            .showErrorDialog(fragment, it)
                                    }
                                } else {
                                    activity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        activity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                (state.error as LocalisedException).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            }
                        }
                    } else {
                        // Inline append error using something_went_wrong and the error's code.
                        fragment.showErrorCompose(
                            state.error as UnprocessableEntityError,
                            fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.status_code, (state.error as UnprocessableEntityError).code)
                        )
                    }
                } else {
                    // This is the fallback for other LocalisedException subtypes during append.
                    // Only the SessionExpiredError branch or the final else can match, and there is no
                    // inline path here.
                    val activity = fragment.activity as BaseActivity
                    // The append fallback dispatches without reading showDialog, so it never
                    // reaches showErrorCompose.
                    when ((state.error as LocalisedException)) {
                        is SessionExpiredError -> {
                            activity.apply {
                                // Session expiry during append gives the same reload and the same
                                // non-cancellable login dialog as during refresh.
                                lifecycleScope.launch(Dispatchers.IO) { loadUser() }
                                ErrorDialog(
                                    activity = this,
                                    titleId = R.string.session_expire,
                                    messageId = R.string.session_expire_msg,
                                    buttonTextId = R.string.login,
                                    iconId = R.drawable.ic_red_cross,
                                    clickHandler = OnboardingRedirect(this),
                                    cancellable = false
                                ).show()
                            }
                        }
                        is UnprocessableEntityError -> {
                            val error = (state.error as UnprocessableEntityError)
                            if (error.showDialog) {
                                UnprocessableEntityError(
                                    activity.getString(R.string.something_went_wrong)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            val error = (state.error as NetworkError)
                            if (error.showDialog) {
                                NetworkError(
                                    activity.getString(R.string.internet_error)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    activity.getString(R.string.internet_error),
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            val error = (state.error as NotFoundError)
                            if (error.showDialog) {
                                NotFoundError(
                                    activity.getString(R.string.try_again_error)
                                ).localizedMessage?.let {
                                    EligibleFragment
                                        .showErrorDialog(fragment, it)
                                }
                            } else {
                                activity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    activity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            (state.error as LocalisedException).localizedMessage?.let {
                                // Final case of the append fallback: the error's own
                                // localizedMessage, if not null, in the fragment's error dialog.
                                // After this the call returns.
                                EligibleFragment
                                    .showErrorDialog(fragment, it)
                            }
                        }
                    }
                }
            }
        }
    }
}
