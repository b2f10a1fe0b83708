package app.home.actions

import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements Function1<ApiError, Unit>, so an instance can be passed wherever an (ApiError) ->
 * Unit callback is expected and called like a function. Its only state is the HomeFragment whose
 * activity, context and inline error state it uses.
 */
class ErrorDialogHandler(
      val fragment: HomeFragment
) : Function1<ApiError, Unit> {
   /**
    * Each error leads to one of three outcomes: a modal ErrorDialog, a report through
    * BaseActivity.onFailure, or the fragment's inline error state through showErrorState. Nothing
    * is returned. Dialogs are shown directly from here, so this should be invoked on the main
    * thread.
    */
   override operator fun invoke(errorResponse: ApiError) {
      // The type checks run from top to bottom and the first match wins. An error that is an
      // instance of more than one of these classes takes the earliest branch, so reordering the
      // conditions changes which text reaches the user.
      when {
         errorResponse is NotFoundError -> {
            // showDialog chooses between the dialog-style handling below and the fragment's inline
            // error state. The same flag is read again inside some of the nested cases.
            if (errorResponse.showDialog) {
               // The cast throws if the fragment is detached (activity is null) or if its host is
               // not a BaseActivity. The dialog path therefore requires an attached fragment
               // inside a BaseActivity.
               val container1UserSettingFailure = fragment.activity as BaseActivity
               // Same error handling for every dialog case: session expiry, known errors, then a generic dialog
               when (errorResponse) {
                  is SessionExpiredError -> {
                     // loadUser runs on the IO dispatcher inside the activity's lifecycleScope, so
                     // it is cancelled if the activity is destroyed. launch returns at once, and
                     // the dialog below appears without waiting for loadUser to finish.
                     container1UserSettingFailure.lifecycleScope.launch(Dispatchers.IO) {
                        container1UserSettingFailure.loadUser()
                     }

                     // The session-expired dialog uses the activity, not fragment.context, as its
                     // context, so no null-context check is needed here. It cannot be cancelled,
                     // and its dismiss action is an OnboardingRedirect bound to that activity.
                     val dialog = ErrorDialog(
                           container1UserSettingFailure, R.string.session_expire, R.string.session_expire_msg, R.string.login, key = R.drawable.ic_red_cross,
                           dismissClick = OnboardingRedirect(container1UserSettingFailure), cancelable = false
                     )
                     dialog.show()
                  }

                  is UnprocessableEntityError -> {
                     // The inner check of showDialog splits this case. When true, a dialog is
                     // built. When false, the failure goes to the activity's onFailure instead of
                     // the fragment.
                     if (errorResponse.showDialog) {
                        // A new UnprocessableEntityError is built from the generic
                        // something_went_wrong text, and its localizedMessage becomes the dialog
                        // message. The server-provided message of errorResponse is not shown on
                        // this path.
                        val error = UnprocessableEntityError(container1UserSettingFailure.getString(R.string.something_went_wrong))
                        // fragment.context is null when the fragment is detached. In that case no
                        // dialog is built, and this branch produces nothing visible.
                        val context = fragment.context
                        if (context != null) {
                           // This is the generic error dialog: the error title, a close button,
                           // the red-cross icon, and ScheduleRefreshListener(fragment) as the
                           // dismiss action. Dismissing it hands control back to the fragment
                           // through that listener.
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        val description = container1UserSettingFailure.getString(R.string.something_went_wrong)
                        // R.string.status_code is formatted with the error's code. For example, a
                        // code of 422 is passed as the format argument and fills that string's
                        // placeholder.
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        // The activity receives the original error object plus both strings. This
                        // class shows no dialog on this path.
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NetworkError -> {
                     if (errorResponse.showDialog) {
                        // The network case follows the same shape as the unprocessable case. The
                        // internet_error text is used both as the dialog message and as the
                        // onFailure description.
                        val error = NetworkError(container1UserSettingFailure.getString(R.string.internet_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        val description = container1UserSettingFailure.getString(R.string.internet_error)
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NotFoundError -> {
                     if (errorResponse.showDialog) {
                        // For NotFoundError, the dialog text comes from try_again_error. The
                        // non-dialog path below passes the error's own localizedMessage instead of
                        // a resource string.
                        val error = NotFoundError(container1UserSettingFailure.getString(R.string.try_again_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // Unlike the two cases above, the description here is the error's own
                        // message rather than a fixed resource string.
                        val description = errorResponse.localizedMessage
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  else -> {
                     // This is the fallback for any other ApiError type reached here. The dialog
                     // shows the error's own localizedMessage, with the same title, button, icon
                     // and dismiss action as the cases above.
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = errorResponse.localizedMessage
                        )
                        dialog.show()
                     }
                  }
               }
            } else {
               // This inline path runs when showDialog is false. The fragment receives the error,
               // its own localizedMessage, and the formatted status code; no dialog is shown and
               // the activity is not called.
               fragment.showErrorState(
                     errorResponse, errorResponse.localizedMessage, fragment.getString(
                        R.string.status_code, errorResponse.code
                     )
               )
            }
         }

         // Reached only when errorResponse is not a NotFoundError. For example, a NetworkError
         // with showDialog false skips the nested cases and calls showErrorState with
         // internet_error and the formatted code.
         errorResponse is NetworkError -> {
            if (errorResponse.showDialog) {
               val container1UserSettingFailure = fragment.activity as BaseActivity
               // This is the same nested dispatch as in the NotFoundError branch. A change to any
               // case must be repeated in each copy inside this method to keep the four outer
               // branches consistent.
               when (errorResponse) {
                  is SessionExpiredError -> {
                     // The background user reload is started first; the blocking session dialog
                     // follows immediately on the calling thread.
                     container1UserSettingFailure.lifecycleScope.launch(Dispatchers.IO) {
                        container1UserSettingFailure.loadUser()
                     }

                     val dialog = ErrorDialog(
                           container1UserSettingFailure, R.string.session_expire, R.string.session_expire_msg, R.string.login, key = R.drawable.ic_red_cross,
                           dismissClick = OnboardingRedirect(container1UserSettingFailure), cancelable = false
                     )
                     dialog.show()
                  }

                  is UnprocessableEntityError -> {
                     // Same rule as before: a true showDialog builds a dialog, and a false one
                     // hands the failure to onFailure on the host activity.
                     if (errorResponse.showDialog) {
                        val error = UnprocessableEntityError(container1UserSettingFailure.getString(R.string.something_went_wrong))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        val description = container1UserSettingFailure.getString(R.string.something_went_wrong)
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NetworkError -> {
                     if (errorResponse.showDialog) {
                        // The temporary NetworkError exists only to carry the internet_error text
                        // into the dialog's messageStr.
                        val error = NetworkError(container1UserSettingFailure.getString(R.string.internet_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // On the non-dialog path the description is the fixed internet_error text,
                        // and description1 is the status_code string formatted with this error's
                        // code.
                        val description = container1UserSettingFailure.getString(R.string.internet_error)
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NotFoundError -> {
                     if (errorResponse.showDialog) {
                        // The message comes from try_again_error, regardless of what the original
                        // NotFoundError carried.
                        val error = NotFoundError(container1UserSettingFailure.getString(R.string.try_again_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // Here the original error's localizedMessage is forwarded unchanged as the
                        // description.
                        val description = errorResponse.localizedMessage
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  else -> {
                     // If the fragment has no context, this fallback silently skips the dialog.
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = errorResponse.localizedMessage
                        )
                        dialog.show()
                     }
                  }
               }
            } else {
               // Unlike the NotFoundError branch, the inline message here is the fixed
               // internet_error string rather than the error's own text. It is paired with the
               // status code formatted from errorResponse.code.
               fragment.showErrorState(
                     errorResponse, fragment.getString(R.string.internet_error), fragment.getString(
                        R.string.status_code, errorResponse.code
                     )
               )
            }
         }

         // Reached only for errors that are neither NotFoundError nor NetworkError, because those
         // earlier conditions are tested first.
         errorResponse is UnprocessableEntityError -> {
            if (errorResponse.showDialog) {
               // The same precondition applies as in the first branch: the fragment must be
               // attached to a BaseActivity, or this cast throws.
               val container1UserSettingFailure = fragment.activity as BaseActivity
               when (errorResponse) {
                  is SessionExpiredError -> {
                     // The reload is tied to the activity's lifecycle, not the fragment's, so it
                     // can continue after the fragment is detached while the activity lives.
                     container1UserSettingFailure.lifecycleScope.launch(Dispatchers.IO) {
                        container1UserSettingFailure.loadUser()
                     }

                     val dialog = ErrorDialog(
                           container1UserSettingFailure, R.string.session_expire, R.string.session_expire_msg, R.string.login, key = R.drawable.ic_red_cross,
                           dismissClick = OnboardingRedirect(container1UserSettingFailure), cancelable = false
                     )
                     dialog.show()
                  }

                  is UnprocessableEntityError -> {
                     if (errorResponse.showDialog) {
                        // The dialog text is the generic something_went_wrong string, carried by a
                        // newly built UnprocessableEntityError.
                        val error = UnprocessableEntityError(container1UserSettingFailure.getString(R.string.something_went_wrong))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // Both the description and the formatted status code are resolved through
                        // the activity's resources before onFailure is called.
                        val description = container1UserSettingFailure.getString(R.string.something_went_wrong)
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NetworkError -> {
                     if (errorResponse.showDialog) {
                        val error = NetworkError(container1UserSettingFailure.getString(R.string.internet_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // The internet_error text is used as the description, and the error's code
                        // is formatted into the status line.
                        val description = container1UserSettingFailure.getString(R.string.internet_error)
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  is NotFoundError -> {
                     if (errorResponse.showDialog) {
                        val error = NotFoundError(container1UserSettingFailure.getString(R.string.try_again_error))
                        val context = fragment.context
                        if (context != null) {
                           val dialog = ErrorDialog(
                                 context, R.string.error, negativeStr = R.string.close,
                                 key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                           )
                           dialog.show()
                        }
                     } else {
                        // The NotFoundError case forwards its own message, as in the other copies
                        // of this dispatch.
                        val description = errorResponse.localizedMessage
                        val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                        container1UserSettingFailure.onFailure(errorResponse, description, description1)
                     }
                  }

                  else -> {
                     // The fallback dialog uses the error's own localizedMessage and is skipped
                     // when the fragment is detached.
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = errorResponse.localizedMessage
                        )
                        dialog.show()
                     }
                  }
               }
            } else {
               // When showDialog is false, the inline state shows the fixed something_went_wrong
               // text with the formatted status code.
               fragment.showErrorState(
                     errorResponse, fragment.getString(R.string.something_went_wrong), fragment.getString(
                        R.string.status_code, errorResponse.code
                     )
               )
            }
         }

         else -> {
            // This is the catch-all for other ApiError types. There is no outer showDialog check
            // here, so the activity cast runs for every such error, and the nested cases alone
            // decide between a dialog and onFailure.
            val container1UserSettingFailure = fragment.activity as BaseActivity
            // Without the outer guard, a SessionExpiredError reaching this point always gets the
            // non-cancelable session dialog, whatever its showDialog value.
            when (errorResponse) {
               is SessionExpiredError -> {
                  // The user reload is launched on the IO dispatcher, and the dialog below is
                  // shown without waiting for it.
                  container1UserSettingFailure.lifecycleScope.launch(Dispatchers.IO) {
                     container1UserSettingFailure.loadUser()
                  }

                  // Login-button dialog bound to the activity. Its OnboardingRedirect dismiss
                  // action receives the same activity instance.
                  val dialog = ErrorDialog(
                        container1UserSettingFailure, R.string.session_expire, R.string.session_expire_msg, R.string.login, key = R.drawable.ic_red_cross,
                        dismissClick = OnboardingRedirect(container1UserSettingFailure), cancelable = false
                  )
                  dialog.show()
               }

               is UnprocessableEntityError -> {
                  // Only in this outer branch does showDialog first get checked here. A false
                  // value routes the error to onFailure instead of a dialog.
                  if (errorResponse.showDialog) {
                     val error = UnprocessableEntityError(container1UserSettingFailure.getString(R.string.something_went_wrong))
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                        )
                        dialog.show()
                     }
                  } else {
                     // The generic something_went_wrong text and the status code formatted from
                     // errorResponse.code are passed to the activity.
                     val description = container1UserSettingFailure.getString(R.string.something_went_wrong)
                     val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                     container1UserSettingFailure.onFailure(errorResponse, description, description1)
                  }
               }

               is NetworkError -> {
                  if (errorResponse.showDialog) {
                     // The dialog message is the internet_error text, carried by a new
                     // NetworkError built for that purpose.
                     val error = NetworkError(container1UserSettingFailure.getString(R.string.internet_error))
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                        )
                        dialog.show()
                     }
                  } else {
                     // The non-dialog network failure is reported to the activity with the fixed
                     // internet_error description.
                     val description = container1UserSettingFailure.getString(R.string.internet_error)
                     val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                     container1UserSettingFailure.onFailure(errorResponse, description, description1)
                  }
               }

               is NotFoundError -> {
                  if (errorResponse.showDialog) {
                     // The try_again_error text replaces the original message in the dialog.
                     val error = NotFoundError(container1UserSettingFailure.getString(R.string.try_again_error))
                     val context = fragment.context
                     if (context != null) {
                        val dialog = ErrorDialog(
                              context, R.string.error, negativeStr = R.string.close,
                              key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = error.localizedMessage
                        )
                        dialog.show()
                     }
                  } else {
                     // The original error's own message is passed to onFailure along with the
                     // formatted status code.
                     val description = errorResponse.localizedMessage
                     val description1 = container1UserSettingFailure.getString(R.string.status_code, errorResponse.code)
                     container1UserSettingFailure.onFailure(errorResponse, description, description1)
                  }
               }

               else -> {
                  // The last fallback: any remaining error type gets the generic dialog with its
                  // own message, provided the fragment still has a context.
                  val context = fragment.context
                  if (context != null) {
                     // Dismissing this dialog runs ScheduleRefreshListener(fragment), the same
                     // dismiss action used by every non-session dialog in this method.
                     val dialog = ErrorDialog(
                           context, R.string.error, negativeStr = R.string.close,
                           key = R.drawable.ic_red_cross, dismissClick = ScheduleRefreshListener(fragment), messageStr = errorResponse.localizedMessage
                     )
                     dialog.show()
                  }
               }
            }
         }
      }
   }
}
