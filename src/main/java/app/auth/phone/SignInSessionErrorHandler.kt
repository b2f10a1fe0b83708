/*
 * Turns an ApiError from sign-in into user feedback: a dialog over the fragment's context, a
 * session-expired dialog that reloads the user and leads back to onboarding, or a call to
 * BaseActivity.onFailure with a message and a status text. As a Function1 it can be passed
 * wherever an (ApiError) -> Unit callback is taken, and it keeps no state beyond the fragment.
 * invoke first splits on NotFoundError, NetworkError and UnprocessableEntityError, then runs one
 * ordered chain of checks inside each branch and once more for any other error. In each chain the
 * first matching check decides the outcome and returns, so for an error of several of these types
 * the order of checks matters.
 */
package app.auth.phone

import androidx.lifecycle.lifecycleScope
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the fragment; activity and context are read afresh on each call, so the handler
 * follows the fragment's attachment at the time the error arrives, not at construction.
 */
class SignInSessionErrorHandler(val fragment: SignInFragment) : Function1<ApiError, Unit> {
  override fun invoke(error: ApiError) {
    // These three are resource ids shared by every generic dialog below; only the message text
    // differs between those dialogs.
    val errorTitle = R.string.error
    val closeButton = R.string.close
    val errorIcon = R.drawable.ic_red_cross
    // Used only as the format argument of the status_code string that goes to onFailure.
    val errorCode = error.code
    if (error is NotFoundError) {
      // Without a response this branch returns before any dialog or onFailure call, so everything
      // after it handles a NotFoundError that has a response.
      if (!error.hasResponse) {
        val notFoundMessage = error.localizedMessage
        val statusMessage = fragment.getString(
          R.string.status_code,
          errorCode
        )
        return
      }
      // Requires the fragment to be attached to a BaseActivity; the cast throws when activity is
      // null or of another type. It comes after the response check, so the early return never
      // touches the activity.
      val baseActivity = fragment.activity as BaseActivity
      // Tested before the other types, so an error that is also a SessionExpiredError gets the
      // session dialog whatever else it is.
      if (error is SessionExpiredError) {
        // launch returns at once, so the user reload runs on the IO dispatcher alongside the
        // dialog, tied to the activity's lifecycleScope and cancelled when that activity is
        // destroyed.
        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
        // Built on the activity rather than fragment.context and not cancelable, so it can only be
        // left through the login button, which runs OnboardingRedirect for this activity.
        val dialog = ErrorDialog(
          baseActivity,
          R.string.session_expire,
          R.string.session_expire_msg,
          R.string.login,
          icon = errorIcon,
          onPositiveClick = OnboardingRedirect(baseActivity),
          isCancelable = false
        )
        dialog.show()
        return
      }
      if (error is UnprocessableEntityError) {
        if (error.hasResponse) {
          // The exception is built only to read its localizedMessage, so the dialog shows the
          // something_went_wrong text rather than anything carried by the incoming error.
          val exception = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
          // A detached fragment has no context; the handler then returns and nothing is shown.
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        // Without a response, the generic text and the status_code string formatted with
        // error.code go to BaseActivity.onFailure together with the original error, in place of a
        // dialog.
        val message = baseActivity.getString(R.string.something_went_wrong)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      if (error is NetworkError) {
        if (error.hasResponse) {
          // Same wrapping with internet_error, so a network error with a response shows that fixed
          // text instead of its own message.
          val exception = NetworkError(baseActivity.getString(R.string.internet_error))
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        val message = baseActivity.getString(R.string.internet_error)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      // Any type not claimed by the checks above gets a plain dialog with its own
      // localizedMessage, unlike the fixed texts used for the known types.
      if (error !is NotFoundError) {
        val context = fragment.context ?: return
        val message = error.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      if (error.hasResponse) {
        // A NotFoundError with a response is shown the try_again_error text in place of its own
        // message.
        val exception = NotFoundError(baseActivity.getString(R.string.try_again_error))
        val context = fragment.context ?: return
        val message = exception.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      // Here the error's own localizedMessage, not a fixed text, is what goes to onFailure
      // alongside the status string.
      val notFoundMessage = error.localizedMessage
      val statusMessage = baseActivity.getString(
        R.string.status_code,
        errorCode
      )
      baseActivity.onFailure(
        error,
        notFoundMessage,
        statusMessage
      )
      return
    }
    // Network errors follow the pattern of the branch above: without a response it returns before
    // any user-facing call, otherwise the same nested chain runs in the same order.
    if (error is NetworkError) {
      if (!error.hasResponse) {
        val message = fragment.getString(R.string.internet_error)
        val statusMessage = fragment.getString(
          R.string.status_code,
          errorCode
        )
        return
      }
      // Same activity precondition as above; from here on hasResponse is true.
      val baseActivity = fragment.activity as BaseActivity
      // Session expiry still outranks network handling, because it is tested first inside this
      // branch as well.
      if (error is SessionExpiredError) {
        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
        val dialog = ErrorDialog(
          baseActivity,
          R.string.session_expire,
          R.string.session_expire_msg,
          R.string.login,
          icon = errorIcon,
          onPositiveClick = OnboardingRedirect(baseActivity),
          isCancelable = false
        )
        dialog.show()
        return
      }
      // An error that is both a network and an unprocessable error ends here with
      // something_went_wrong and never reaches the internet_error dialog.
      if (error is UnprocessableEntityError) {
        if (error.hasResponse) {
          val exception = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        val message = baseActivity.getString(R.string.something_went_wrong)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      if (error is NetworkError) {
        if (error.hasResponse) {
          val exception = NetworkError(baseActivity.getString(R.string.internet_error))
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          // Every generic dialog uses the same title, close button and red-cross icon, with a new
          // SignInDialogListener as its positive action; only customMessage changes.
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        // The fixed internet_error text is paired with the status_code string, so the numeric
        // error code still reaches onFailure.
        val message = baseActivity.getString(R.string.internet_error)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      if (error !is NotFoundError) {
        val context = fragment.context ?: return
        val message = error.localizedMessage
        // Falls back to the error's own localizedMessage for any type the checks above did not
        // match.
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      if (error.hasResponse) {
        // As in the first branch, try_again_error replaces the message for a NotFoundError with a
        // response.
        val exception = NotFoundError(baseActivity.getString(R.string.try_again_error))
        val context = fragment.context ?: return
        val message = exception.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      // onFailure receives the original error object, so it can still inspect its type and code
      // beyond the two strings.
      val notFoundMessage = error.localizedMessage
      val statusMessage = baseActivity.getString(
        R.string.status_code,
        errorCode
      )
      baseActivity.onFailure(
        error,
        notFoundMessage,
        statusMessage
      )
      return
    }
    // Unprocessable entity errors follow the same pattern; without a response this branch returns
    // before any dialog or onFailure call.
    if (error is UnprocessableEntityError) {
      if (!error.hasResponse) {
        val message = fragment.getString(R.string.something_went_wrong)
        val statusMessage = fragment.getString(
          R.string.status_code,
          errorCode
        )
        return
      }
      // The activity cast has the same precondition here; from this point the error has a
      // response.
      val baseActivity = fragment.activity as BaseActivity
      // Same reload-and-redirect handling as in the other branches, and again checked before the
      // unprocessable case.
      if (error is SessionExpiredError) {
        baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
        val dialog = ErrorDialog(
          baseActivity,
          R.string.session_expire,
          R.string.session_expire_msg,
          R.string.login,
          icon = errorIcon,
          onPositiveClick = OnboardingRedirect(baseActivity),
          isCancelable = false
        )
        dialog.show()
        return
      }
      if (error is UnprocessableEntityError) {
        if (error.hasResponse) {
          // With a response this yields the something_went_wrong dialog, since this check precedes
          // the network and not-found ones in the chain.
          val exception = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        val message = baseActivity.getString(R.string.something_went_wrong)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      if (error is NetworkError) {
        if (error.hasResponse) {
          val exception = NetworkError(baseActivity.getString(R.string.internet_error))
          val context = fragment.context ?: return
          val message = exception.localizedMessage
          // A dialog is shown only while the fragment has a context; otherwise this path ends
          // silently.
          ErrorDialog(
            context,
            errorTitle,
            positiveButton = closeButton,
            icon = errorIcon,
            onPositiveClick = SignInDialogListener(),
            customMessage = message
          ).show()
          return
        }
        val message = baseActivity.getString(R.string.internet_error)
        val statusMessage = baseActivity.getString(
          R.string.status_code,
          errorCode
        )
        baseActivity.onFailure(
          error,
          message,
          statusMessage
        )
        return
      }
      if (error !is NotFoundError) {
        val context = fragment.context ?: return
        val message = error.localizedMessage
        // The incoming error's localizedMessage is shown unchanged here, so its wording comes from
        // whoever built the error.
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      if (error.hasResponse) {
        // A not-found error that has a response is answered with the try_again_error text.
        val exception = NotFoundError(baseActivity.getString(R.string.try_again_error))
        val context = fragment.context ?: return
        val message = exception.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      val notFoundMessage = error.localizedMessage
      val statusMessage = baseActivity.getString(
        R.string.status_code,
        errorCode
      )
      // The not-found path without a response hands the error's own message and the status string
      // to the activity instead of showing a dialog.
      baseActivity.onFailure(
        error,
        notFoundMessage,
        statusMessage
      )
      return
    }
    // Reached by errors that are none of NotFoundError, NetworkError or UnprocessableEntityError;
    // no response check precedes this cast, so any such error needs the BaseActivity attachment.
    val baseActivity = fragment.activity as BaseActivity
    // Session expiry is handled as in the branches above: reload on the IO dispatcher, then a
    // non-cancelable login dialog built on the activity.
    if (error is SessionExpiredError) {
      baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))
      val dialog = ErrorDialog(
        baseActivity,
        R.string.session_expire,
        R.string.session_expire_msg,
        R.string.login,
        icon = errorIcon,
        onPositiveClick = OnboardingRedirect(baseActivity),
        isCancelable = false
      )
      dialog.show()
      return
    }
    if (error is UnprocessableEntityError) {
      if (error.hasResponse) {
        // Wrapping the fixed string in a new error keeps this dialog's text independent of the
        // incoming error's message.
        val exception = UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
        val context = fragment.context ?: return
        val message = exception.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      // Without a response, onFailure receives the original error, the generic text and the
      // formatted status.
      val message = baseActivity.getString(R.string.something_went_wrong)
      val statusMessage = baseActivity.getString(
        R.string.status_code,
        errorCode
      )
      baseActivity.onFailure(
        error,
        message,
        statusMessage
      )
      return
    }
    if (error is NetworkError) {
      if (error.hasResponse) {
        // A network error with a response is shown only the internet_error text.
        val exception = NetworkError(baseActivity.getString(R.string.internet_error))
        val context = fragment.context ?: return
        val message = exception.localizedMessage
        ErrorDialog(
          context,
          errorTitle,
          positiveButton = closeButton,
          icon = errorIcon,
          onPositiveClick = SignInDialogListener(),
          customMessage = message
        ).show()
        return
      }
      val message = baseActivity.getString(R.string.internet_error)
      val statusMessage = baseActivity.getString(
        R.string.status_code,
        errorCode
      )
      // The status_code text is built from the error code read at the top of invoke.
      baseActivity.onFailure(
        error,
        message,
        statusMessage
      )
      return
    }
    // For the remaining error types the dialog shows the error's own localizedMessage; a detached
    // fragment skips it.
    if (error !is NotFoundError) {
      val context = fragment.context ?: return
      val message = error.localizedMessage
      ErrorDialog(
        context,
        errorTitle,
        positiveButton = closeButton,
        icon = errorIcon,
        onPositiveClick = SignInDialogListener(),
        customMessage = message
      ).show()
      return
    }
    if (error.hasResponse) {
      // A NotFoundError with a response is shown the try_again_error text.
      val exception = NotFoundError(baseActivity.getString(R.string.try_again_error))
      val context = fragment.context ?: return
      val message = exception.localizedMessage
      ErrorDialog(
        context,
        errorTitle,
        positiveButton = closeButton,
        icon = errorIcon,
        onPositiveClick = SignInDialogListener(),
        customMessage = message
      ).show()
      return
    }
    // A NotFoundError without one goes to onFailure with its own localizedMessage and the
    // status_code text.
    val notFoundMessage = error.localizedMessage
    val statusMessage = baseActivity.getString(
      R.string.status_code,
      errorCode
    )
    baseActivity.onFailure(
      error,
      notFoundMessage,
      statusMessage
    )
    return
  }
}
