/*
 * Routes each ApiError raised on the shift details fragment either to inline display or to a modal
 * ErrorDialog, first by the error's type and then by its showDialog flag. The class is itself a
 * function of type (ApiError) -> Unit, so an instance can be passed directly as an error callback,
 * and all the work happens in invoke. NotFoundError, NetworkError and UnprocessableEntityError
 * with showDialog off go to fragment.showError. Every other case resolves the hosting BaseActivity
 * and runs a second type dispatch, which either handles an expired session or shows an error
 * dialog. Dialogs built on the fragment's context are skipped when that context is null, while
 * every path that reaches the activity assumes the fragment is attached to a BaseActivity.
 */
package app.shiftdetails.handlers

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import kotlinx.coroutines.launch
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.LocationErrorListener
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import androidx.lifecycle.lifecycleScope
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers

/**
 * Shows errors raised on the shift details screen, either inline or as a dialog.
 */
class ShiftDetailsErrorHandler(
    private val fragment: ShiftDetailsFragment
) : (ApiError) -> Unit {

    /**
     * The outer when tests NotFoundError, NetworkError and UnprocessableEntityError in that order,
     * and Kotlin runs only the first arm that matches, so an error of more than one of these types
     * takes the earliest arm listed. Each of the three typed arms has the same shape: inline
     * display when showDialog is false, otherwise the activity-level dispatch that the final else
     * arm also uses.
     */
    override fun invoke(error: ApiError) {
        // Inside each typed arm the error is smart-cast to that arm's type, so members such as
        // code and showDialog are read without a cast.
        when (error) {
            is NotFoundError -> {
                // With showDialog false the error stays on the fragment's own screen. showError
                // receives the original error, the error's own localized message and a status line
                // built from R.string.status_code formatted with error.code. For code 404, the
                // format string gets 404 as its argument.
                if (error.showDialog.not()) {
                    // Fragment.getString requires the fragment to be attached to a host, so this
                    // inline path assumes the fragment is still attached when the error arrives.
                    fragment.showError(error, error.localizedMessage, fragment.getString(R.string.status_code, error.code))
                } else {
                    // The cast needs the fragment to be attached to a BaseActivity; a null
                    // activity or another Activity type throws here before anything is shown. Both
                    // onFailure and lifecycleScope used below come from this activity, not from
                    // the fragment.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    // Second dispatch over the same error, which here is known to be a
                    // NotFoundError. Only its first matching arm runs, so a NotFoundError that is
                    // also one of the types listed earlier is handled by that arm and not by the
                    // NotFoundError arm further down.
                    when (error) {
                        is SessionExpiredError -> {
                            // Starts LoadUserCoroutine on Dispatchers.IO in the activity's
                            // lifecycleScope, so the work is cancelled if the activity is
                            // destroyed. launch returns at once, so the dialog below is shown
                            // without waiting for that work to finish.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity))
                            // This dialog is built on the activity rather than the fragment's
                            // context, so it does not depend on the fragment still having one. It
                            // is the only dialog here passed cancelable = false, and its button
                            // click goes to OnboardingRedirect for the activity.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                bodyRes = R.string.session_expire_msg,
                                positiveBtnText = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // In this inner arm the inline alternative goes to the activity's
                            // onFailure rather than the fragment's showError, with the generic
                            // something_went_wrong text and the status line from error.code.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog is built from a new UnprocessableEntityError whose
                                // message is the something_went_wrong string. The original error's
                                // message is not carried into it, and this new instance is what
                                // LocationErrorListener later receives.
                                val mError =
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // A detached fragment has a null context. The let block is then
                                // skipped, no dialog appears, and nothing else in this method
                                // reports the error.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            // Two message keys are swapped for localized text by
                                            // exact, case-sensitive comparison:
                                            // facility_lat_lng_absent selects the facility
                                            // location validation string, and
                                            // user_lies_outside_facility selects the
                                            // outside-facility string.
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // Any other message is shown unchanged; here that is
                                            // the something_went_wrong text the new error was
                                            // built with.
                                            mError.localizedMessage
                                        }
                                    // The dialog uses the fragment's context, the generic error
                                    // title and a close button. Its click handler is given both
                                    // the error and the fragment, so it can act on the screen
                                    // after the user responds.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            // Inline network failure through the activity: the internet_error
                            // string replaces the error's own message, and the status line still
                            // carries error.code.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // A fresh NetworkError carrying the internet_error text feeds the
                                // same key mapping and dialog as the arm above, and
                                // LocationErrorListener receives this fresh error, not the
                                // original.
                                val mError =
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                // Skipped entirely when the fragment has no context.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // Falls back to the new error's message, which is the
                                            // internet_error text unless that text exactly equals
                                            // one of the two keys.
                                            mError.localizedMessage
                                        }
                                    // Same dialog layout as the other rebuilt-error dialogs: error
                                    // title, close button and the red cross icon.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            // Unlike the other two typed inner arms, the inline path here keeps
                            // the error's own localized message as the main text.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, error.localizedMessage, baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog text starts from the try_again_error string, not from
                                // the error's own message, so the original message is dropped on
                                // this path.
                                val mError =
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                // No dialog if the fragment's context is null.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // The try_again_error text passes through unless it
                                            // matches one of the two keys exactly.
                                            mError.localizedMessage
                                        }
                                    // LocationErrorListener gets the rebuilt NotFoundError
                                    // together with the fragment.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // An error that matches none of the earlier inner arms is shown as a
                            // dialog built from the original error. Its own localized message goes
                            // through the key mapping, so a message of exactly
                            // user_lies_outside_facility becomes the localized outside-facility
                            // text.
                            fragment.context?.let { context ->
                                val message =
                                    if (error.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (error.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        // Messages other than the two keys appear in the dialog
                                        // exactly as the error carries them.
                                        error.localizedMessage
                                    }
                                // Here LocationErrorListener receives the original error object,
                                // so it sees the error's real type and message rather than a
                                // rebuilt copy.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(error, fragment)
                                ).show()
                            }
                        }
                    }
                }
            }

            is NetworkError -> {
                // Example: a NetworkError with showDialog false and code 503 reaches showError
                // with the error, the internet_error text and status_code formatted with 503; the
                // error's own message is not shown on this path.
                if (error.showDialog.not()) {
                    fragment.showError(error, fragment.getString(R.string.internet_error), fragment.getString(R.string.status_code, error.code))
                } else {
                    // Same activity requirement as in the first arm: a fragment that is not hosted
                    // by a BaseActivity throws on this cast.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    // Same inner dispatch as in the NotFoundError arm, now with the error known to
                    // be a NetworkError. Unless it also matches SessionExpiredError or
                    // UnprocessableEntityError, the NetworkError arm below handles it.
                    when (error) {
                        is SessionExpiredError -> {
                            // The user reload runs in the background in the activity's scope while
                            // the login dialog is shown at once.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity))
                            // The session dialog is shown on the activity, with the login button
                            // routed through OnboardingRedirect.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                bodyRes = R.string.session_expire_msg,
                                positiveBtnText = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The inline option again goes to the activity's onFailure with the
                            // generic something_went_wrong text.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The rebuilt error holds only the something_went_wrong string and
                                // no code from the original.
                                val mError =
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // A null fragment context suppresses this dialog.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // Unmapped messages pass straight through as the
                                            // dialog body.
                                            mError.localizedMessage
                                        }
                                    // The dialog's click handler receives the rebuilt error, not
                                    // the one passed to invoke.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            // Inline network failure through the activity, with the internet_error
                            // text and the status code from the original error.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog is based on a new NetworkError carrying the
                                // internet_error text.
                                val mError =
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                // Shown only while the fragment still has a context.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // Falls through to the internet_error text itself when
                                            // neither key matches.
                                            mError.localizedMessage
                                        }
                                    // LocationErrorListener is handed the rebuilt NetworkError and
                                    // the fragment.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            // The not-found inline path keeps the error's own message, matching
                            // the NotFoundError arm of the outer when.
                            if (error.showDialog.not()) {
                                baseActivity.onFailure(error, error.localizedMessage, baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The try_again_error string replaces the original message in the
                                // dialog path.
                                val mError =
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                // A detached fragment shows nothing here.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // An unmapped message is used as the dialog body
                                            // unchanged.
                                            mError.localizedMessage
                                        }
                                    // The dialog click goes to LocationErrorListener with the
                                    // rebuilt error.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // Fallback dialog built from the original NetworkError and its own
                            // message, after the same key mapping.
                            fragment.context?.let { context ->
                                val message =
                                    if (error.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (error.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        // Messages other than the two keys are displayed as the
                                        // error carries them.
                                        error.localizedMessage
                                    }
                                // The original error object is passed on to LocationErrorListener
                                // here.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(error, fragment)
                                ).show()
                            }
                        }
                    }
                }
            }

            is UnprocessableEntityError -> {
                // Inline display for this type substitutes the generic something_went_wrong text
                // for the error's message, while the status line still carries error.code.
                if (error.showDialog.not()) {
                    fragment.showError(error, fragment.getString(R.string.something_went_wrong), fragment.getString(R.string.status_code, error.code))
                } else {
                    // Needs an attached BaseActivity host, exactly like the two typed arms above.
                    val baseActivity: BaseActivity = fragment.activity as BaseActivity
                    // Inner dispatch for an error known to be an UnprocessableEntityError. Unless
                    // it is also a SessionExpiredError, the UnprocessableEntityError arm below is
                    // the one that runs.
                    when (error) {
                        is SessionExpiredError -> {
                            // Background user reload in the activity's lifecycleScope, started
                            // before the session dialog is shown.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity))
                            // The dialog is passed cancelable = false and sends its login button
                            // click to OnboardingRedirect.
                            ErrorDialog(
                                baseActivity,
                                title = R.string.session_expire,
                                bodyRes = R.string.session_expire_msg,
                                positiveBtnText = R.string.login,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            if (error.showDialog.not()) {
                                // The activity-level inline path uses the generic
                                // something_went_wrong text and the status line.
                                baseActivity.onFailure(error, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog path starts from a new error holding the
                                // something_went_wrong string.
                                val mError =
                                    UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                                // Nothing is shown when the fragment's context is null.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // Without a key match, the generic text becomes the
                                            // body.
                                            mError.localizedMessage
                                        }
                                    // The click handler receives the rebuilt
                                    // UnprocessableEntityError.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NetworkError -> {
                            if (error.showDialog.not()) {
                                // Network-style inline reporting through the activity, with the
                                // internet_error text.
                                baseActivity.onFailure(error, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The rebuilt NetworkError carries only the internet_error text.
                                val mError =
                                    NetworkError(baseActivity.getString(R.string.internet_error))
                                // Requires the fragment's context to show the dialog.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // The unmapped internet_error text is the dialog body.
                                            mError.localizedMessage
                                        }
                                    // LocationErrorListener receives the rebuilt error and the
                                    // fragment.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        is NotFoundError -> {
                            if (error.showDialog.not()) {
                                // The inline path passes the error's own localized message to
                                // onFailure.
                                baseActivity.onFailure(error, error.localizedMessage, baseActivity.getString(R.string.status_code, error.code))
                            } else {
                                // The dialog path uses the try_again_error string in place of the
                                // original message.
                                val mError =
                                    NotFoundError(baseActivity.getString(R.string.try_again_error))
                                // No context, no dialog.
                                fragment.context?.let { context ->
                                    val message =
                                        if (mError.localizedMessage == "facility_lat_lng_absent") {
                                            fragment.getString(R.string.facility_lat_lng_absent_validation)
                                        } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                            fragment.getString(R.string.user_lies_outside_facility)
                                        } else {
                                            // The try_again_error text is shown when it matches
                                            // neither key.
                                            mError.localizedMessage
                                        }
                                    // The click handler gets the rebuilt NotFoundError.
                                    ErrorDialog(
                                        context,
                                        title = R.string.error,
                                        body = message,
                                        positiveBtnText = R.string.close,
                                        iconRes = R.drawable.ic_red_cross,
                                        onClick = LocationErrorListener(mError, fragment)
                                    ).show()
                                }
                            }
                        }

                        else -> {
                            // Fallback dialog built from the original error's own message after
                            // key mapping.
                            fragment.context?.let { context ->
                                val message =
                                    if (error.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (error.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        error.localizedMessage
                                    }
                                // The original error goes to LocationErrorListener unchanged.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(error, fragment)
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> {
                // Error types outside the three checked above skip the outer showDialog test and
                // go straight to the activity-level dispatch, so fragment.showError is never
                // called for them.
                val baseActivity: BaseActivity = fragment.activity as BaseActivity
                // SessionExpiredError is checked first in this dispatch, so an expired session
                // gets the login dialog whatever its showDialog flag.
                when (error) {
                    is SessionExpiredError -> {
                        // Reload of the user runs on Dispatchers.IO in the activity's
                        // lifecycleScope, in parallel with the dialog below.
                        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity))
                        // The session dialog is built on the activity and passed cancelable =
                        // false; the login button is handled by OnboardingRedirect.
                        ErrorDialog(
                            baseActivity,
                            title = R.string.session_expire,
                            bodyRes = R.string.session_expire_msg,
                            positiveBtnText = R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            onClick = OnboardingRedirect(baseActivity),
                            cancelable = false
                        ).show()
                    }
                    is UnprocessableEntityError -> {
                        if (error.showDialog.not()) {
                            // When showDialog is false, the activity's onFailure reports this
                            // error with the generic text and its code.
                            baseActivity.onFailure(error, baseActivity.getString(R.string.something_went_wrong), baseActivity.getString(R.string.status_code, error.code))
                        } else {
                            // The dialog path builds a new error from the something_went_wrong
                            // string.
                            val mError =
                                UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                            // The dialog is shown only while the fragment has a context.
                            fragment.context?.let { context ->
                                val message =
                                    if (mError.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mError.localizedMessage
                                    }
                                // LocationErrorListener receives the rebuilt error here.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(mError, fragment)
                                ).show()
                            }
                        }
                    }

                    is NetworkError -> {
                        if (error.showDialog.not()) {
                            // An inline network failure is reported through the activity with the
                            // internet_error text and the error's code.
                            baseActivity.onFailure(error, baseActivity.getString(R.string.internet_error), baseActivity.getString(R.string.status_code, error.code))
                        } else {
                            // The rebuilt NetworkError holds only the internet_error text.
                            val mError =
                                NetworkError(baseActivity.getString(R.string.internet_error))
                            fragment.context?.let { context ->
                                val message =
                                    if (mError.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mError.localizedMessage
                                    }
                                // The dialog click is routed to LocationErrorListener with the
                                // rebuilt error.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(mError, fragment)
                                ).show()
                            }
                        }
                    }

                    is NotFoundError -> {
                        if (error.showDialog.not()) {
                            // The not-found inline report keeps the error's own localized message.
                            baseActivity.onFailure(error, error.localizedMessage, baseActivity.getString(R.string.status_code, error.code))
                        } else {
                            // The dialog path swaps in the try_again_error string.
                            val mError =
                                NotFoundError(baseActivity.getString(R.string.try_again_error))
                            fragment.context?.let { context ->
                                val message =
                                    if (mError.localizedMessage == "facility_lat_lng_absent") {
                                        fragment.getString(R.string.facility_lat_lng_absent_validation)
                                    } else if (mError.localizedMessage == "user_lies_outside_facility") {
                                        fragment.getString(R.string.user_lies_outside_facility)
                                    } else {
                                        mError.localizedMessage
                                    }
                                // The click handler receives the rebuilt NotFoundError.
                                ErrorDialog(
                                    context,
                                    title = R.string.error,
                                    body = message,
                                    positiveBtnText = R.string.close,
                                    iconRes = R.drawable.ic_red_cross,
                                    onClick = LocationErrorListener(mError, fragment)
                                ).show()
                            }
                        }
                    }

                    else -> {
                        // Final fallback for every other error type: a dialog built from the
                        // error's own message, or nothing at all when the fragment has no context.
                        fragment.context?.let { context ->
                            val message = if (error.localizedMessage == "facility_lat_lng_absent") {
                                // An exact match on facility_lat_lng_absent becomes the localized
                                // facility location validation text.
                                fragment.getString(R.string.facility_lat_lng_absent_validation)
                            } else if (error.localizedMessage == "user_lies_outside_facility") {
                                // An exact match on user_lies_outside_facility becomes the
                                // localized outside-facility text.
                                fragment.getString(R.string.user_lies_outside_facility)
                            } else {
                                // Any other message, including one that differs only in case from
                                // a key, is shown as is.
                                error.localizedMessage
                            }
                            // Passing the original error, not a rebuilt copy, lets
                            // LocationErrorListener see the error's own type and message in this
                            // case.
                            ErrorDialog(
                                context,
                                title = R.string.error,
                                body = message,
                                positiveBtnText = R.string.close,
                                iconRes = R.drawable.ic_red_cross,
                                onClick = LocationErrorListener(error, fragment)
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
