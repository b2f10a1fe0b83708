/*
 * Turns an ApiError from the applied-shifts screen into feedback for the user, by way of the
 * fragment's own error display, the host activity's onFailure, an error dialog, or a re-login
 * prompt. The type flags are computed once at the top of invoke. An if/else chain then tests
 * not-found, then network, then unprocessable-entity, and everything else falls to a last branch.
 * In the first three branches, showInActivity false sends a message and a formatted status-code
 * line to fragment.showError, while true casts the host to BaseActivity and classifies the error
 * again. That inner classification, which the last branch also uses directly, either launches
 * LoadUserCoroutine and shows a login dialog, calls baseActivity.onFailure, or shows an
 * ErrorDialog built around a FacilityCheckObserver.
 */
package app.shifts.ui

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError

/**
 * Handles an [ApiError] raised in [AppliedShiftsFragment]: either the fragment shows it itself,
 * or the [BaseActivity] shows it in an error dialog or asks the user to log in again.
 */
class ErrorDialogHandler(@JvmField val fragment: AppliedShiftsFragment) :
    Function1<ApiError, Unit> {

    /**
     * Because the class implements Function1, an instance can be passed wherever an (ApiError) ->
     * Unit callback is expected, and invoke runs once for each reported error. It returns Unit and
     * has effect only through UI calls on the fragment or its activity, so every outcome is a side
     * effect.
     */
    override fun invoke(apiError: ApiError) {
        //get status code in case we need it for showing an error
        val code = apiError.code
        // Each flag is an is-check on the incoming error. All four are computed before any
        // branching, so the nested branches reuse them instead of testing the type again. The
        // outer chain tests notFound before networkIssue and incompleteMessage, so an error that
        // matched several checks would be handled by the earliest matching branch.
        val notFound = apiError is NotFoundError
        val networkIssue = apiError is NetworkError
        val incompleteMessage = apiError is UnprocessableEntityError
        // The outer chain never tests notLogged. It is consulted only after the code has decided
        // to hand the error to the activity, and there it takes precedence over every other type
        // check.
        val notLogged = apiError is SessionExpiredError
        // Outer dispatch order is not-found, network, unprocessable-entity, then everything else.
        // Only these first three branches consult showInActivity before choosing between the
        // fragment and the activity.
        if (notFound) {
            // the fragment displays the generic error messages, we just pass the info in
            if (!apiError.showInActivity) {
                // Unlike the network and unprocessable cases, a not-found error shows its own message
                // instead of a fixed string resource.
                val message = apiError.localizedMessage
                // getString(resId, code) passes the numeric code as the format argument of the
                // status_code resource. Fragment.getString reaches its resources through
                // requireContext, so this throws IllegalStateException if the fragment is no
                // longer attached.
                val codeInfo = fragment.getString(R.string.status_code, code)

                // showError receives the original error object together with the server-provided
                // text. For a not-found error the user therefore sees whatever message came back,
                // rather than a generic resource.
                fragment.showError(apiError, message, codeInfo)

            } else {
                // otherwise the error is shown through the base activity
                val activity = fragment.activity
                // Precondition: the fragment must be hosted by a BaseActivity. The as-cast throws
                // if activity is null, as it is for a detached fragment, or if the activity is of
                // another class, and nothing in invoke catches that.
                val baseActivity = activity as BaseActivity
                // session expired: ask the user to log in again
                if (notLogged) {
                    // launch returns at once, so the user reload runs on the IO dispatcher while
                    // the dialog below is shown from the calling thread. Neither waits for the
                    // other. Because the job belongs to the activity's lifecycleScope, it is
                    // cancelled when the activity is destroyed.
                    baseActivity.lifecycleScope.launch(
                        context = Dispatchers.IO,
                        block = LoadUserCoroutine(baseActivity)
                    )
                    // This dialog takes the activity itself as its context, not fragment.context,
                    // so it does not depend on the fragment still being attached. With
                    // showCancelButton false, the login button wired to OnboardingRedirect is the
                    // only action offered.
                    ErrorDialog(
                        context = baseActivity,
                        titleString = R.string.session_expire,
                        messageString = R.string.session_expire_msg,
                        buttonText = R.string.login,
                        icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(baseActivity),
                        showCancelButton = false
                    ).show()
                } else {
                    // The inner classification tests unprocessable-entity, then network, then
                    // not-found, then a general fallback. Each typed case splits on showInActivity
                    // again, into an onFailure call or a dialog.
                    if (incompleteMessage) {
                        if (!apiError.showInActivity) {
                            // This inner branch sends the generic message and the status line to
                            // the activity's onFailure instead of the fragment's showError. Its
                            // strings are resolved through baseActivity, so they do not depend on
                            // the fragment's attachment.
                            val message = baseActivity.getString(R.string.something_went_wrong)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            // onFailure receives the original apiError, so any code that inspects
                            // the error there sees its real type and code.
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock = UnprocessableEntityError(
                                baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                            )
                            // known server messages get a localized text
                            val context = fragment.context

                            // fragment.context is null once the fragment is detached. In that case
                            // no dialog is built and the error produces no visible feedback at
                            // all.
                            if (context != null) {
                                // messageLocalized is read from the newly built
                                // UnprocessableEntityError, not from apiError. The key comparisons
                                // below therefore test the resolved something_went_wrong text, and
                                // they match only if that text equals one of the two literal keys.
                                val messageLocalized = mock.localizedMessage
                                // The title and close button come from fixed resources, and only
                                // the message varies. FacilityCheckObserver is given the new error
                                // and the fragment, not the incoming apiError.
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // The replacement is chosen by exact, case-sensitive
                                        // string equality. A message of exactly
                                        // facility_lat_lng_absent shows the
                                        // facility_lat_lng_absent_validation resource, while any
                                        // other text, including the key with extra whitespace,
                                        // falls through to the next check.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            // The second key, user_lies_outside_facility, maps to
                                            // the string resource of the same name. A message
                                            // cannot equal both keys, so at most one of the two
                                            // replacements applies.
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // If neither key matches, the fallback reads the same
                                            // localizedMessage property that was already captured
                                            // in messageLocalized.
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (networkIssue) {
                        // Network errors on this path use the fixed internet_error text. Any
                        // server message carried by apiError is not shown.
                        if (!apiError.showInActivity) {
                            val message = baseActivity.getString(R.string.internet_error)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            // As in the unprocessable case, onFailure gets the original error, the
                            // internet_error text and the status line formatted with code.
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock =
                                NetworkError(baseActivity.getString(R.string.internet_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // The same detached-fragment guard applies: a null context skips this
                            // dialog entirely.
                            if (context != null) {
                                // Here the keys are compared against the internet_error text held
                                // by the new NetworkError. That new error, not apiError, is what
                                // FacilityCheckObserver receives.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // This is the same key-to-resource mapping as in the
                                        // unprocessable dialog, and it is resolved through the
                                        // fragment. This is safe because context was just checked
                                        // to be non-null.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // If neither key matches, the dialog shows the
                                            // internet_error text.
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (notFound) {
                        if (!apiError.showInActivity) {
                            // Unlike the other onFailure calls on this path, the message is
                            // apiError's own text. The status line still comes from the
                            // status_code resource with code as its argument.
                            val message = apiError.localizedMessage
                            val statusCodeInfo =
                                baseActivity.getString(R.string.status_code, code)

                            // The variable is named statusCodeInfo here, but it is built exactly
                            // as codeInfo is in the sibling branches.
                            baseActivity.onFailure(apiError, message, statusCodeInfo)
                        } else {
                            // For not-found in the dialog path, the replacement carries the
                            // try-again text, not the original message, and FacilityCheckObserver
                            // receives that replacement.
                            val mock =
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // The dialog is shown only when the fragment still has a context.
                            // Otherwise the not-found error is dropped without feedback.
                            if (context != null) {
                                // The new NotFoundError holds the try_again_error text, so both
                                // key checks fall through unless that resource text happens to
                                // equal one of the keys.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // This is the same exact-match mapping to
                                        // facility_lat_lng_absent_validation as in the other
                                        // dialogs.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // The fallback shows the try_again_error text, not the
                                            // original not-found message.
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else {
                        // This is the fallback for an error that is none of the three typed
                        // errors. No replacement error is built, and apiError is passed to
                        // FacilityCheckObserver unchanged.
                        val context = fragment.context
                        if (context != null) {
                            // Here the comparison runs on the original error's own message. For
                            // example, a server message of exactly user_lies_outside_facility is
                            // displayed as the user_lies_outside_facility resource text rather
                            // than the raw key.
                            val messageLocalized = apiError.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(apiError, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    // A server message of exactly facility_lat_lng_absent becomes
                                    // the facility_lat_lng_absent_validation resource text.
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        // Any other server message is shown as it is, so on this
                                        // path the user can see raw server text.
                                        apiError.localizedMessage
                                    }
                            ).show()
                        }
                    }
                }
            }
        } else if (networkIssue) {
            // the fragment displays the generic error messages, we just pass the info in
            if (!apiError.showInActivity) {
                // In the network branch the fragment shows the fixed internet_error text, whatever
                // the server said. For example, an error with code 503 yields internet_error plus
                // the status_code resource formatted with 503.
                val message = fragment.getString(R.string.internet_error)
                // The status line is formatted exactly as in the not-found branch. It goes through
                // the fragment's resources, so the fragment must be attached here.
                val codeInfo = fragment.getString(R.string.status_code, code)

                // The original error is passed so the fragment can still inspect its type and code
                // alongside the fixed message.
                fragment.showError(apiError, message, codeInfo)
            } else {
                // otherwise the error is shown through the base activity
                val activity = fragment.activity
                // The same BaseActivity precondition applies as in the not-found branch: a
                // detached fragment or a different host activity makes this cast throw.
                val baseActivity = activity as BaseActivity
                // session expired: ask the user to log in again
                if (notLogged) {
                    // This re-login sequence matches the one in the not-found branch. The reload
                    // is launched on IO first, then the login dialog is shown at once without
                    // waiting for it.
                    baseActivity.lifecycleScope.launch(
                        context = Dispatchers.IO,
                        block = LoadUserCoroutine(baseActivity)
                    )
                    // The login dialog offers no cancel button, and its only action goes through
                    // OnboardingRedirect.
                    ErrorDialog(
                        context = baseActivity,
                        titleString = R.string.session_expire,
                        messageString = R.string.session_expire_msg,
                        buttonText = R.string.login,
                        icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(baseActivity),
                        showCancelButton = false
                    ).show()
                } else {
                    // This block is reached from the network branch, but the inner chain still
                    // tests unprocessable-entity before network. An error matching both would
                    // therefore get the something_went_wrong handling here.
                    if (incompleteMessage) {
                        if (!apiError.showInActivity) {
                            val message = baseActivity.getString(R.string.something_went_wrong)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            // Status and message go to the activity's onFailure, not to the
                            // fragment's showError.
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock = UnprocessableEntityError(
                                baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                            )
                            // known server messages get a localized text
                            val context = fragment.context

                            // A null fragment context skips the dialog, so the error is then not
                            // shown.
                            if (context != null) {
                                // The keys are compared against the something_went_wrong text of
                                // the new error, as in the first copy of this chain.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // This is the exact-match key mapping again, resolved
                                        // through the fragment.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (networkIssue) {
                        // This is the inner network case. It mirrors the not-found branch's
                        // network handling, with the internet_error text and the original error
                        // passed to onFailure.
                        if (!apiError.showInActivity) {
                            val message = baseActivity.getString(R.string.internet_error)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            // The activity receives the original apiError together with the fixed
                            // internet_error message.
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock =
                                NetworkError(baseActivity.getString(R.string.internet_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // No context means no dialog and no other fallback.
                            if (context != null) {
                                // The text compared is the internet_error resource held by the new
                                // NetworkError.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // Only an exact match on facility_lat_lng_absent selects
                                        // this validation text.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // When nothing matches, the dialog shows the
                                            // internet_error text.
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (notFound) {
                        if (!apiError.showInActivity) {
                            // The cast to NotFoundError cannot fail, because this branch is
                            // entered only when notFound is true. It reads the same
                            // localizedMessage that apiError would give directly.
                            val message = (apiError as NotFoundError).localizedMessage
                            val statusCodeInfo =
                                baseActivity.getString(R.string.status_code, code)

                            // onFailure gets the server's not-found text, the original error, and
                            // the status_code line formatted with code.
                            baseActivity.onFailure(apiError, message, statusCodeInfo)
                        } else {
                            // The dialog path replaces the server message with the try_again_error
                            // text. The observer receives that new error rather than apiError.
                            val mock =
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // A detached fragment skips the dialog.
                            if (context != null) {
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        // This is the same mapping as above, which applies only if
                                        // the try_again_error text equals a key.
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else {
                        // This is the general fallback inside the network branch. The error is
                        // kept as it is and shown with its own message.
                        val context = fragment.context
                        if (context != null) {
                            // The original message is what the two keys are tested against, so
                            // server keys are translated here.
                            val messageLocalized = apiError.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(apiError, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    // A message of exactly facility_lat_lng_absent shows the
                                    // validation resource instead.
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        // Any unmatched message is shown verbatim.
                                        apiError.localizedMessage
                                    }
                            ).show()
                        }
                    }
                }
            }
        } else if (incompleteMessage) {
            // the fragment displays the generic error messages, we just pass the info in
            if (!apiError.showInActivity) {
                // When the fragment shows an unprocessable-entity error, it uses the fixed
                // something_went_wrong text instead of the server message.
                val message = fragment.getString(R.string.something_went_wrong)
                // The status line uses the status_code resource with the error's code as the
                // format argument.
                val codeInfo = fragment.getString(R.string.status_code, code)

                // showError receives the original error along with the generic message and the
                // status line.
                fragment.showError(apiError, message, codeInfo)
            } else {
                // otherwise the error is shown through the base activity
                val activity = fragment.activity
                // The cast requires a BaseActivity host, the same as in the other activity paths.
                val baseActivity = activity as BaseActivity
                // session expired: ask the user to log in again
                if (notLogged) {
                    // The reload job runs on the IO dispatcher inside the activity's
                    // lifecycleScope and is cancelled if the activity is destroyed.
                    baseActivity.lifecycleScope.launch(
                        context = Dispatchers.IO,
                        block = LoadUserCoroutine(baseActivity)
                    )
                    // The dialog uses the activity as its context, so it can be shown even if
                    // fragment.context is already null.
                    ErrorDialog(
                        context = baseActivity,
                        titleString = R.string.session_expire,
                        messageString = R.string.session_expire_msg,
                        buttonText = R.string.login,
                        icon = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(baseActivity),
                        showCancelButton = false
                    ).show()
                } else {
                    // This copy of the inner chain is reached only from the unprocessable-entity
                    // outer branch. Its first test matches the same flag that chose that branch.
                    if (incompleteMessage) {
                        if (!apiError.showInActivity) {
                            val message = baseActivity.getString(R.string.something_went_wrong)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            // The activity's onFailure gets the generic text and the status line.
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock = UnprocessableEntityError(
                                baseActivity.getString(
                                    R.string.something_went_wrong
                                )
                            )
                            // known server messages get a localized text
                            val context = fragment.context

                            // No dialog appears when the fragment has lost its context.
                            if (context != null) {
                                // The comparison uses the generic something_went_wrong text, not
                                // the server's message.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (networkIssue) {
                        if (!apiError.showInActivity) {
                            // This uses the fixed internet_error text for the activity's
                            // onFailure.
                            val message = baseActivity.getString(R.string.internet_error)
                            val codeInfo =
                                baseActivity.getString(R.string.status_code, code)
                            baseActivity.onFailure(apiError, message, codeInfo)
                        } else {
                            // replace the error with one carrying a generic message
                            val mock =
                                NetworkError(baseActivity.getString(R.string.internet_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // The dialog is built only if the fragment still has a context.
                            if (context != null) {
                                // The keys are tested against the internet_error text.
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else if (notFound) {
                        if (!apiError.showInActivity) {
                            // The cast is guarded by notFound being true, so it always succeeds
                            // here.
                            val message = (apiError as NotFoundError).localizedMessage
                            val statusCodeInfo =
                                baseActivity.getString(R.string.status_code, code)

                            // The server's not-found text goes to onFailure together with the
                            // formatted status line.
                            baseActivity.onFailure(apiError, message, statusCodeInfo)
                        } else {
                            // The dialog shows try_again_error in place of the server text.
                            val mock =
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                            // known server messages get a localized text
                            val context = fragment.context

                            // A detached fragment suppresses the dialog.
                            if (context != null) {
                                val messageLocalized = mock.localizedMessage
                                ErrorDialog(
                                    context = context,
                                    titleString = R.string.error,
                                    buttonText = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = FacilityCheckObserver(mock, fragment),
                                    message =
                                    if (messageLocalized == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else
                                        if (messageLocalized == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            mock.localizedMessage
                                        }
                                ).show()
                            }
                        }
                    } else {
                        // In the fallback the original error goes to the dialog and to
                        // FacilityCheckObserver unchanged.
                        val context = fragment.context
                        if (context != null) {
                            // The original message is compared against the two keys, so server
                            // keys are translated to resource text.
                            val messageLocalized = apiError.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(apiError, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        // Any other message is displayed as the server sent it.
                                        apiError.localizedMessage
                                    }
                            ).show()
                        }
                    }
                }
            }
        } else {
            // The last outer branch does not check showInActivity. Every error of none of the
            // three types goes straight to the activity. For example, a SessionExpiredError that
            // matches none of those checks reaches the re-login dialog whatever its showInActivity
            // value.
            val activity = fragment.activity
            // A fragment that is detached or hosted by another activity class makes this cast
            // throw before anything is shown.
            val baseActivity = activity as BaseActivity
            // session expired: ask the user to log in again
            if (notLogged) {
                // The user reload is launched first on IO and runs concurrently with the dialog.
                // It is bound to the activity's lifecycleScope.
                baseActivity.lifecycleScope.launch(
                    context = Dispatchers.IO,
                    block = LoadUserCoroutine(baseActivity)
                )
                // This login prompt has a single action, through OnboardingRedirect, with no
                // cancel button.
                ErrorDialog(
                    context = baseActivity,
                    titleString = R.string.session_expire,
                    messageString = R.string.session_expire_msg,
                    buttonText = R.string.login,
                    icon = R.drawable.ic_red_cross,
                    listener = OnboardingRedirect(baseActivity),
                    showCancelButton = false
                ).show()
            } else {
                // This inner chain sits directly in the outer else, with the same order as the
                // other copies: unprocessable-entity, network, not-found, then general.
                if (incompleteMessage) {
                    if (!apiError.showInActivity) {
                        val message = baseActivity.getString(R.string.something_went_wrong)
                        val codeInfo =
                            baseActivity.getString(R.string.status_code, code)
                        // The generic message and the status line go to the activity's onFailure
                        // along with the original error.
                        baseActivity.onFailure(apiError, message, codeInfo)
                    } else {
                        // replace the error with one carrying a generic message
                        val mock = UnprocessableEntityError(
                            baseActivity.getString(
                                R.string.something_went_wrong
                            )
                        )
                        // known server messages get a localized text
                        val context = fragment.context

                        // A null fragment context means the dialog is skipped.
                        if (context != null) {
                            // The compared text is the something_went_wrong resource held by the
                            // new error.
                            val messageLocalized = mock.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(mock, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mock.localizedMessage
                                    }
                            ).show()
                        }
                    }
                } else if (networkIssue) {
                    if (!apiError.showInActivity) {
                        val message = baseActivity.getString(R.string.internet_error)
                        val codeInfo =
                            baseActivity.getString(R.string.status_code, code)
                        // onFailure gets the fixed internet_error text.
                        baseActivity.onFailure(apiError, message, codeInfo)
                    } else {
                        // replace the error with one carrying a generic message
                        val mock =
                            NetworkError(baseActivity.getString(R.string.internet_error))
                        // known server messages get a localized text
                        val context = fragment.context

                        // The dialog is shown only if the fragment is still attached.
                        if (context != null) {
                            // The internet_error text is what the key checks see.
                            val messageLocalized = mock.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(mock, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mock.localizedMessage
                                    }
                            ).show()
                        }
                    }
                } else if (notFound) {
                    if (!apiError.showInActivity) {
                        // This cast is backed by the notFound check on the enclosing branch.
                        val message = (apiError as NotFoundError).localizedMessage
                        val statusCodeInfo =
                            baseActivity.getString(R.string.status_code, code)

                        // The server's not-found message goes to the activity along with the
                        // status line.
                        baseActivity.onFailure(apiError, message, statusCodeInfo)
                    } else {
                        // The dialog path replaces the text with try_again_error.
                        val mock =
                            NotFoundError(baseActivity.getString(R.string.try_again_error))
                        // known server messages get a localized text
                        val context = fragment.context

                        // A detached fragment means no dialog.
                        if (context != null) {
                            val messageLocalized = mock.localizedMessage
                            ErrorDialog(
                                context = context,
                                titleString = R.string.error,
                                buttonText = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                listener = FacilityCheckObserver(mock, fragment),
                                message =
                                if (messageLocalized == "facility_lat_lng_absent") {
                                    fragment.getString(R.string.facility_lat_lng_absent_validation)
                                } else
                                    if (messageLocalized == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mock.localizedMessage
                                    }
                            ).show()
                        }
                    }
                } else {
                    // This is the final catch-all. Any error not handled above, and not
                    // session-expired, is shown in a dialog with its own message, and
                    // FacilityCheckObserver is built around apiError itself.
                    val context = fragment.context
                    if (context != null) {
                        // The raw message is what is tested. For example, exactly
                        // facility_lat_lng_absent becomes the facility_lat_lng_absent_validation
                        // text.
                        val messageLocalized = apiError.localizedMessage
                        ErrorDialog(
                            context = context,
                            titleString = R.string.error,
                            buttonText = R.string.close,
                            icon = R.drawable.ic_red_cross,
                            listener = FacilityCheckObserver(apiError, fragment),
                            message =
                            if (messageLocalized == "facility_lat_lng_absent") {
                                fragment.getString(R.string.facility_lat_lng_absent_validation)
                            } else
                                if (messageLocalized == "user_lies_outside_facility") {
                                    // A message of exactly user_lies_outside_facility is shown as
                                    // the user_lies_outside_facility resource.
                                    fragment.getString(R.string.user_lies_outside_facility)
                                } else {
                                    // Any other message, including one that only contains a key,
                                    // is shown as it is.
                                    apiError.localizedMessage
                                }
                        ).show()
                    }
                }
            }
        }
    }
}
