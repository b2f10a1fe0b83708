/*
 * Turns an ApiError into either an inline error on ResetPinFragment or a dialog or onFailure call
 * on the hosting BaseActivity. The handler is itself a function from ApiError to Unit, so it can
 * be passed wherever that function type is expected, and each call handles one error. Control
 * passes through two levels. First an if/else chain on the error's type and its showDialog flag
 * picks a group. Then, for paths that reach the activity, a when over a fixed list of types picks
 * the dialog. The only state is the fragment reference, read again on every call for its context
 * and activity, and nothing is stored between calls.
 */
package app.resetpin

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.banking.handlers.EmptyCallback

/**
 * Shows an API error from the reset-PIN flow, either inline on the fragment or
 * through the hosting activity's session-expired and error dialogs.
 */
class ResetPinErrorHandler(private val fragment: ResetPinFragment) : (ApiError) -> Unit {
    /**
     * Runs synchronously on the caller's thread. The only work sent elsewhere is the session
     * reload, which is launched and not awaited.
     */
    override fun invoke(error: ApiError) {
        // Read once so that every status path formats the same value. For a code of 422, getString
        // with R.string.status_code receives 422 as its single format argument.
        val code = error.code
        // The outer chain tests NotFoundError, then UnprocessableEntityError, then NetworkError,
        // and everything else goes to the final else. The first test that matches decides the
        // group, so an object that is an instance of more than one of these types is handled by
        // the earliest one.
        if (error is NotFoundError) {
            // In this group showDialog is checked before any activity work. When it is false, the
            // error goes to the fragment's showError at the bottom of the group, and neither the
            // cast nor the when below runs.
            if (error.showDialog) {
                // Requires the fragment to be attached to a BaseActivity. A null activity or
                // another activity type makes this cast throw before any dialog is built.
                val activity = fragment.activity as BaseActivity
                // Branches are tried top to bottom and only the first match runs, so
                // SessionExpiredError is tested ahead of the three general types. The same
                // five-way dispatch appears in all four groups, so a change to one dialog has to
                // be made in each copy.
                when (error) {
                    is SessionExpiredError -> {
                        // The reload runs on the IO dispatcher inside the activity's
                        // lifecycleScope, so it is cancelled when that lifecycle ends. Because it
                        // is not awaited, the dialog below appears while loadUser may still be
                        // running.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        // Unlike the generic error dialogs below, this one is built with
                        // isCancelable = false and with OnboardingRedirect rather than
                        // EmptyCallback as its listener.
                        val errorDialog = ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            messageRes = R.string.session_expire_msg,
                            positiveButton = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            cancelListner = OnboardingRedirect(activity),
                            isCancelable = false
                        )
                        // Built with the activity as its context, so unlike the other dialogs it
                        // does not depend on fragment.context being non-null.
                        errorDialog.show()
                    }

                    is UnprocessableEntityError -> {
                        // A true flag leads to a generic dialog. A false flag leads to the
                        // activity's onFailure with the something_went_wrong text and the
                        // formatted code.
                        if (error.showDialog) {
                            // This fresh UnprocessableEntityError exists only to supply the dialog
                            // text, so the incoming error's own message is not shown on this path.
                            val error1 =
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            // fragment.context is null when the fragment is not attached. In that
                            // case let does nothing, and the user sees no dialog or other feedback
                            // for this error.
                            fragment.context?.let {
                                // Error title, close button and an EmptyCallback listener.
                                // isCancelable is not passed here, unlike the session dialog.
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error1.localizedMessage
                                ).show()
                            }
                        } else {
                            // The displayed text comes from resources, while the code in newCode
                            // comes from the incoming error.
                            val msg = activity.getString(R.string.something_went_wrong)
                            val newCode = activity.getString(R.string.status_code, code)
                            // The original error object is still passed along, even though its
                            // message has been replaced by the resource text.
                            activity.onFailure(error, msg, newCode)
                        }
                    }
                    is NetworkError -> {
                        if (error.showDialog) {
                            // The internet_error resource replaces whatever message the network
                            // failure carried.
                            val error1 =
                                NetworkError(activity.getString(R.string.internet_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error1.localizedMessage
                                ).show()
                            }
                        } else {
                            // Same reporting shape as the unprocessable case, but with the
                            // internet_error text.
                            val msg = activity.getString(R.string.internet_error)
                            val newCode = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, newCode)
                        }
                    }
                    is NotFoundError -> {
                        // A true flag shows a try-again dialog. A false flag forwards the error's
                        // own message instead of a resource string.
                        if (error.showDialog) {
                            // The dialog text comes from this new object built from
                            // try_again_error, not from the incoming error.
                            val error1 =
                                NotFoundError(activity.getString(R.string.try_again_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error1.localizedMessage
                                ).show()
                            }
                        } else {
                            // Unlike the two paths above, this keeps the incoming error's own
                            // localizedMessage, so the text the NotFoundError carries reaches
                            // onFailure unchanged.
                            val msg = error.localizedMessage
                            val newCode = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, newCode)
                        }
                    }
                    else -> {
                        // Any other ApiError gets a dialog with its own localizedMessage, and
                        // showDialog is not checked inside this branch.
                        fragment.context?.let {
                            ErrorDialog(
                                it,
                                R.string.error,
                                positiveButton = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                cancelListner = EmptyCallback(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            } else {
                // When no dialog is wanted, the fragment displays the error itself, with the
                // error's own message and the formatted code.
                val msg = error.localizedMessage
                // fragment.getString needs the fragment attached to a context. It is used because
                // no activity was fetched on this path.
                val newCode = fragment.getString(R.string.status_code, code)
                fragment.showError(error, msg, newCode)
            }

        } else
            if (error is UnprocessableEntityError) {
                // The test is inverted compared with the first group. The inline fragment path
                // comes first, and the activity dispatch runs only when showDialog is true.
                if (!error.showDialog) {
                    // The generic something_went_wrong text replaces the error's message here,
                    // whereas the NotFoundError group above passes localizedMessage through.
                    val msg = fragment.getString(R.string.something_went_wrong)
                    val newCode = fragment.getString(R.string.status_code, code)
                    fragment.showError(error, msg, newCode)
                } else {
                    // Same cast and precondition as in the first group: the fragment must be
                    // hosted by a BaseActivity at this moment.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            // Same unawaited reload as in the first group. The non-cancelable
                            // login dialog is built right after the launch returns.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            val errorDialog = ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                messageRes = R.string.session_expire_msg,
                                positiveButton = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                cancelListner = OnboardingRedirect(activity),
                                isCancelable = false
                            )
                            errorDialog.show()

                        }
                        is UnprocessableEntityError -> {
                            if (error.showDialog) {
                                // The named arguments in this call are listed in a different order
                                // than in the other dialogs. Named arguments bind by name, so the
                                // resulting dialog is the same.
                                val error1 =
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        cancelListner = EmptyCallback(),
                                        icon = R.drawable.ic_red_cross,
                                        positiveButton = R.string.close,
                                        message = error1.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // Reached only if showDialog reads false here. The activity then
                                // gets the generic text and the formatted code.
                                val msg = activity.getString(R.string.something_went_wrong)
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }
                        }

                        is NetworkError -> {
                            // The network dialog uses the internet_error resource, and the error
                            // title is shared by every non-session dialog.
                            if (error.showDialog) {
                                val error1 =
                                    NetworkError(activity.getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        cancelListner = EmptyCallback(),
                                        message = error1.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // Resource text plus the error's code, as in the network branch of
                                // the first group.
                                val msg = activity.getString(R.string.internet_error)
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }
                        }
                        is NotFoundError -> {
                            if (error.showDialog) {
                                // This val shadows the parameter error inside the if block. The
                                // localizedMessage used below therefore belongs to the new
                                // NotFoundError built from try_again_error.
                                val error =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        cancelListner = EmptyCallback(),
                                        message = error.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // Here error is the parameter again, because the shadowing val
                                // exists only in the if block. The incoming message is forwarded
                                // unchanged.
                                val msg = error.localizedMessage
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }


                        }
                        else -> {
                            // The fallback dialog shows the incoming error's own message, and it
                            // is silently skipped when the fragment has no context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error.localizedMessage,

                                    ).show()
                            }
                        }
                    }
                }


            } else if (error is NetworkError) {
                // NetworkError follows the UnprocessableEntityError pattern: inline internet_error
                // text when no dialog is wanted, otherwise the activity dispatch.
                if (!error.showDialog) {
                    // Resolved through the fragment, so the fragment must be attached here as
                    // well.
                    val msg = fragment.getString(R.string.internet_error)
                    val newCode = fragment.getString(R.string.status_code, code)
                    fragment.showError(error, msg, newCode)
                } else {
                    // The cast has the same requirement as in the other groups and throws for a
                    // detached fragment.
                    val activity = fragment.activity as BaseActivity
                    when (error) {
                        is SessionExpiredError -> {
                            // The reload is again launched on the activity's scope rather than the
                            // fragment's, so it can outlive the fragment's view.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.loadUser()
                            }
                            val errorDialog = ErrorDialog(
                                context = activity,
                                title = R.string.session_expire,
                                messageRes = R.string.session_expire_msg,
                                positiveButton = R.string.login,
                                icon = R.drawable.ic_red_cross,
                                cancelListner = OnboardingRedirect(activity),
                                isCancelable = false
                            )
                            errorDialog.show()

                        }
                        is UnprocessableEntityError -> {
                            // Repeats the unprocessable handling: a generic dialog when flagged,
                            // otherwise onFailure with the generic text.
                            if (error.showDialog) {
                                val error1 =
                                    UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        cancelListner = EmptyCallback(),
                                        message = error1.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // The activity receives the resource message and the formatted
                                // status code.
                                val msg = activity.getString(R.string.something_went_wrong)
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }
                        }
                        is NetworkError -> {
                            if (error.showDialog) {
                                // Shadows the parameter, so the dialog text comes from a
                                // NetworkError built from internet_error.
                                val error =
                                    NetworkError(activity.getString(R.string.internet_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        cancelListner = EmptyCallback(),
                                        message = error.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // Outside the if block error refers to the parameter again, and it
                                // is passed to onFailure.
                                val msg = activity.getString(R.string.internet_error)
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }
                        }
                        is NotFoundError -> {
                            if (error.showDialog) {
                                // Shadows the parameter. The dialog message is taken from the
                                // try_again_error copy.
                                val error =
                                    NotFoundError(activity.getString(R.string.try_again_error))
                                fragment.context?.let {
                                    ErrorDialog(
                                        it,
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        cancelListner = EmptyCallback(),
                                        message = error.localizedMessage,

                                        ).show()
                                }
                            } else {
                                // Forwards the incoming error's own message, as in the
                                // NotFoundError branches of the other groups.
                                val msg = error.localizedMessage
                                val newCode = activity.getString(R.string.status_code, code)
                                activity.onFailure(error, msg, newCode)
                            }


                        }
                        else -> {
                            // Fallback for types not listed. It uses the incoming message and
                            // needs a non-null fragment context.
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error.localizedMessage,

                                    ).show()
                            }
                        }

                    }
                }
            } else {
                // Any ApiError that matched none of the three outer tests arrives here without a
                // showDialog check. The cast and the dispatch therefore always run for it, and
                // showDialog is consulted only inside the three general branches.
                val activity = fragment.activity as BaseActivity
                // The same ordered branches apply. The session dialog and the final fallback are
                // shown regardless of showDialog.
                when (error) {
                    is SessionExpiredError -> {
                        // Starts the user reload in parallel with the session dialog. The dialog's
                        // OnboardingRedirect listener is what reacts to the user's button press.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadUser()
                        }
                        val errorDialog = ErrorDialog(
                            context = activity,
                            title = R.string.session_expire,
                            messageRes = R.string.session_expire_msg,
                            positiveButton = R.string.login,
                            icon = R.drawable.ic_red_cross,
                            cancelListner = OnboardingRedirect(activity),
                            isCancelable = false
                        )
                        errorDialog.show()

                    }
                    is UnprocessableEntityError -> {
                        // For a flagged error a generic dialog is shown. Otherwise the activity
                        // reports the generic text and the formatted code.
                        if (error.showDialog) {
                            // Shadows the parameter, so the localizedMessage shown is that of the
                            // new error built from something_went_wrong.
                            val error =
                                UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error.localizedMessage,

                                    ).show()
                            }
                        } else {
                            val msg = activity.getString(R.string.something_went_wrong)
                            val newCode = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, newCode)
                        }
                    }

                    is NetworkError -> {
                        // The network branch of this catch-all group: a dialog when flagged,
                        // otherwise onFailure.
                        if (error.showDialog) {
                            // Shadows the parameter. The dialog shows the internet_error-based
                            // copy's message.
                            val error =
                                NetworkError(activity.getString(R.string.internet_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error.localizedMessage,

                                    ).show()
                            }
                        } else {
                            val msg = activity.getString(R.string.internet_error)
                            val newCode = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, newCode)
                        }
                    }
                    is NotFoundError -> {
                        // Not-found branch of the catch-all group. The flag chooses between a
                        // try-again dialog and onFailure.
                        if (error.showDialog) {
                            // Shadows the parameter, so the dialog text comes from the
                            // try_again_error resource.
                            val error =
                                NotFoundError(activity.getString(R.string.try_again_error))
                            fragment.context?.let {
                                ErrorDialog(
                                    it,
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    cancelListner = EmptyCallback(),
                                    message = error.localizedMessage,

                                    ).show()
                            }
                        } else {
                            // The incoming message is forwarded as is, together with the formatted
                            // code.
                            val msg = error.localizedMessage
                            val newCode = activity.getString(R.string.status_code, code)
                            activity.onFailure(error, msg, newCode)
                        }


                    }
                    else -> {
                        // The last fallback: an error of none of the listed types is shown in a
                        // dialog with its own localizedMessage, or not at all when the fragment
                        // has no context.
                        fragment.context?.let {
                            ErrorDialog(
                                it,
                                R.string.error,
                                positiveButton = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                cancelListner = EmptyCallback(),
                                message = error.localizedMessage,

                                ).show()
                        }
                    }
                }


            }

    }
}
