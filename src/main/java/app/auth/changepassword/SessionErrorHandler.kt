/*
 * Turns a failed API call on the change-password screen into user feedback, mostly an ErrorDialog
 * or a session-expiry login prompt. It branches first on whether the error is a NotFoundError,
 * then a NetworkError, then an UnprocessableEntityError. Inside each branch it runs a similar
 * cascade of type checks, always starting with session expiry. Every dialog except the final
 * generic one replaces the error's own message with a fixed string resource. Errors outside those
 * three types reach a dialog without their showDialog flag being checked first.
 */
package app.auth.changepassword

import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Implements (ApiError) -> Unit so it can be passed as an error callback; the fragment supplies
 * the strings, the dialog context and the host BaseActivity.
 */
class SessionErrorHandler(
	private val fragment: ChangePasswordFragment,
) : (ApiError) -> Unit {
	override fun invoke(apiError: ApiError) {
		// The type flags are computed once, and the nested branches test these flags rather than
		// apiError again. Reordering the checks changes which message a given error gets.
		val notFound = apiError is NotFoundError
		// These resource IDs are shared by every dialog below, so changing one changes the title,
		// message or icon of each dialog that uses it.
		val expiredMessageRes = R.string.session_expire_msg
		val expiredTitleRes = R.string.session_expire
		val errorTitleRes = R.string.error
		val errorIconRes = R.drawable.ic_red_cross

		// This is used only as the argument formatted into R.string.status_code.
		val code = apiError.code

		// Example: a NotFoundError with showDialog true that is none of the SessionExpiredError,
		// UnprocessableEntityError or NetworkError types tested below ends at the try_again_error
		// dialog.
		if (notFound) {
			if (!apiError.showDialog) {
				apiError.localizedMessage
				fragment.getString(R.string.status_code, code)
			} else {
				// The cast needs the fragment to be attached to a BaseActivity; with a null
				// activity or another host type it throws before any dialog is built. The same
				// cast is repeated in each branch.
				val activity = fragment.activity as BaseActivity
				// Session expiry is tested before any other type in every branch, so an error that
				// would also match a later check still gets the login prompt.
				if (apiError is SessionExpiredError) {
					// LoadUserCoroutine starts on the activity's lifecycleScope with
					// Dispatchers.IO. It runs off the main thread, is cancelled if the activity is
					// destroyed, and is not awaited, so the dialog below appears at once.
					activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))
					// Unlike the other dialogs, this one uses the activity as its context, has a
					// login button with OnboardingRedirect as its listener, and passes cancelable
					// = false; a null fragment context does not skip it.
					ErrorDialog(
						context = activity,
						titleRes = expiredTitleRes,
						messageRes = expiredMessageRes,
						negativeTextRes = R.string.login,
						iconRes = errorIconRes,
						listener = OnboardingRedirect(activity),
						cancelable = false
					).show()
				} else if (apiError is UnprocessableEntityError) {
					if (!apiError.showDialog) {
						val message = activity.getString(R.string.something_went_wrong)
						val statusText = activity.getString(R.string.status_code, code)
						activity.onApiError(apiError, message, statusText)
					} else {
						// The subtitle comes from a new error built around the
						// something_went_wrong text, not from apiError's own message.
						val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
						// If the fragment has no context by the time the error arrives, the dialog
						// is skipped and this error shows nothing.
						fragment.context?.let { ctx ->
							ErrorDialog(
								context = ctx,
								titleRes = errorTitleRes,
								negativeTextRes = R.string.close,
								iconRes = errorIconRes,
								listener = NoOpDialogListener(),
								subtitle = error.localizedMessage
							).show()
						}
					}
				} else if (apiError is NetworkError) {
					if (!apiError.showDialog) {
						val message = activity.getString(R.string.internet_error)
						val statusText = activity.getString(R.string.status_code, code)
						activity.onApiError(apiError, message, statusText)
					} else {
						// The network dialog always shows the internet_error text, whatever
						// message apiError carried.
						val error = NetworkError(activity.getString(R.string.internet_error))
						fragment.context?.let { ctx ->
							ErrorDialog(
								context = ctx,
								titleRes = errorTitleRes,
								negativeTextRes = R.string.close,
								iconRes = errorIconRes,
								listener = NoOpDialogListener(),
								subtitle = error.localizedMessage
							).show()
						}
					}
				} else if (notFound) {
					if (!apiError.showDialog) {
						val message = apiError.localizedMessage
						val statusText = activity.getString(R.string.status_code, code)
						activity.onApiError(apiError, message, statusText)
					} else {
						// The try_again_error text replaces the NotFoundError's own message in the
						// dialog.
						val error = NotFoundError(activity.getString(R.string.try_again_error))
						fragment.context?.let { ctx ->
							ErrorDialog(
								context = ctx,
								titleRes = errorTitleRes,
								negativeTextRes = R.string.close,
								iconRes = errorIconRes,
								listener = NoOpDialogListener(),
								subtitle = error.localizedMessage
							).show()
						}
					}
				} else {
					fragment.context?.let { ctx ->
						ErrorDialog(
							context = ctx,
							titleRes = errorTitleRes,
							negativeTextRes = R.string.close,
							iconRes = errorIconRes,
							listener = NoOpDialogListener(),
							subtitle = apiError.localizedMessage
						).show()
					}
				}
			}
		} else {
			// This is reached only when apiError is not a NotFoundError.
			val isNetwork = apiError is NetworkError
			// Example: a NetworkError with showDialog true that is neither a SessionExpiredError
			// nor an UnprocessableEntityError reaches the isNetwork check below and gets the
			// internet_error dialog.
			if (isNetwork) {
				if (!apiError.showDialog) {
					fragment.getString(R.string.internet_error)
					fragment.getString(R.string.status_code, code)
				} else {
					// This is reached only with showDialog true.
					val activity = fragment.activity as BaseActivity
					if (apiError is SessionExpiredError) {
						activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))
						ErrorDialog(
							context = activity,
							titleRes = expiredTitleRes,
							messageRes = expiredMessageRes,
							negativeTextRes = R.string.login,
							iconRes = errorIconRes,
							listener = OnboardingRedirect(activity),
							cancelable = false
						).show()
					} else if (apiError is UnprocessableEntityError) {
						if (!apiError.showDialog) {
							val message = activity.getString(R.string.something_went_wrong)
							val statusText = activity.getString(R.string.status_code, code)
							activity.onApiError(apiError, message, statusText)
						} else {
							val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
							fragment.context?.let { ctx ->
								ErrorDialog(
									context = ctx,
									titleRes = errorTitleRes,
									negativeTextRes = R.string.close,
									iconRes = errorIconRes,
									listener = NoOpDialogListener(),
									subtitle = error.localizedMessage
								).show()
							}
						}
					} else {
						// isNetwork is still the value computed from apiError above, not a new check.
						if (isNetwork) {
							if (!apiError.showDialog) {
								val message = activity.getString(R.string.internet_error)
								val statusText = activity.getString(R.string.status_code, code)
								activity.onApiError(apiError, message, statusText)
							} else {
								val error = NetworkError(activity.getString(R.string.internet_error))
								fragment.context?.let { ctx ->
									ErrorDialog(
										context = ctx,
										titleRes = errorTitleRes,
										negativeTextRes = R.string.close,
										iconRes = errorIconRes,
										listener = NoOpDialogListener(),
										subtitle = error.localizedMessage
									).show()
								}
							}
						} else if (notFound) {
							if (!apiError.showDialog) {
								val message = (apiError as NotFoundError).localizedMessage
								val statusText = activity.getString(R.string.status_code, code)
								activity.onApiError(apiError, message, statusText)
							} else {
								val error = NotFoundError(activity.getString(R.string.try_again_error))
								fragment.context?.let { ctx ->
									ErrorDialog(
										context = ctx,
										titleRes = errorTitleRes,
										negativeTextRes = R.string.close,
										iconRes = errorIconRes,
										listener = NoOpDialogListener(),
										subtitle = error.localizedMessage
									).show()
								}
							}
						} else {
							fragment.context?.let { ctx ->
								ErrorDialog(
									context = ctx,
									titleRes = errorTitleRes,
									negativeTextRes = R.string.close,
									iconRes = errorIconRes,
									listener = NoOpDialogListener(),
									subtitle = apiError.localizedMessage
								).show()
							}
						}
					}
				}
			} else {
				// This is reached only when apiError is neither a NotFoundError nor a NetworkError.
				val isUnprocessable = apiError is UnprocessableEntityError
				// Example: an UnprocessableEntityError with showDialog true that is not a
				// SessionExpiredError skips the !isUnprocessable branch, whose test is false here,
				// and ends at the something_went_wrong dialog at the bottom.
				if (isUnprocessable) {
					if (!apiError.showDialog) {
						fragment.getString(R.string.something_went_wrong)
						fragment.getString(R.string.status_code, code)
					} else {
						// This is reached only with showDialog true; the session-expiry test still
						// comes first.
						val activity = fragment.activity as BaseActivity
						if (apiError is SessionExpiredError) {
							activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))
							ErrorDialog(
								context = activity,
								titleRes = expiredTitleRes,
								messageRes = expiredMessageRes,
								negativeTextRes = R.string.login,
								iconRes = errorIconRes,
								listener = OnboardingRedirect(activity),
								cancelable = false
							).show()
						} else if (!isUnprocessable) {
							if (isNetwork) {
								if (!apiError.showDialog) {
									val message = activity.getString(R.string.internet_error)
									val statusText = activity.getString(R.string.status_code, code)
									activity.onApiError(apiError, message, statusText)
								} else {
									val error = NetworkError(activity.getString(R.string.internet_error))
									fragment.context?.let { ctx ->
										ErrorDialog(
											context = ctx,
											titleRes = errorTitleRes,
											negativeTextRes = R.string.close,
											iconRes = errorIconRes,
											listener = NoOpDialogListener(),
											subtitle = error.localizedMessage
										).show()
									}
								}
							} else if (notFound) {
								if (!apiError.showDialog) {
									val message = (apiError as NotFoundError).localizedMessage
									val statusText = activity.getString(R.string.status_code, code)
									activity.onApiError(apiError, message, statusText)
								} else {
									val error = NotFoundError(activity.getString(R.string.try_again_error))
									fragment.context?.let { ctx ->
										ErrorDialog(
											context = ctx,
											titleRes = errorTitleRes,
											negativeTextRes = R.string.close,
											iconRes = errorIconRes,
											listener = NoOpDialogListener(),
											subtitle = error.localizedMessage
										).show()
									}
								}
							} else {
								fragment.context?.let { ctx ->
									ErrorDialog(
										context = ctx,
										titleRes = errorTitleRes,
										negativeTextRes = R.string.close,
										iconRes = errorIconRes,
										listener = NoOpDialogListener(),
										subtitle = apiError.localizedMessage
									).show()
								}
							}
						} else if (!apiError.showDialog) {
							val message = activity.getString(R.string.something_went_wrong)
							val statusText = activity.getString(R.string.status_code, code)
							activity.onApiError(apiError, message, statusText)
						} else {
							// The subtitle is the fixed something_went_wrong text, whatever
							// message apiError carried.
							val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
							fragment.context?.let { ctx ->
								ErrorDialog(
									context = ctx,
									titleRes = errorTitleRes,
									negativeTextRes = R.string.close,
									iconRes = errorIconRes,
									listener = NoOpDialogListener(),
									subtitle = error.localizedMessage
								).show()
							}
						}
					}
				} else {
					// No showDialog test comes before this branch, so any error outside the three
					// tested types gets a dialog whatever its flag.
					val activity = fragment.activity as BaseActivity
					// Example: a SessionExpiredError that is none of those three types lands here
					// and always gets the login prompt plus the background LoadUserCoroutine.
					if (apiError is SessionExpiredError) {
						activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(activity, null))
						ErrorDialog(
							context = activity,
							titleRes = expiredTitleRes,
							messageRes = expiredMessageRes,
							negativeTextRes = R.string.login,
							iconRes = errorIconRes,
							listener = OnboardingRedirect(activity),
							cancelable = false
						).show()
					} else if (!isUnprocessable) {
						// isNetwork and notFound are both false in this branch, so neither check
						// below matches and control falls to the generic dialog.
						if (isNetwork) {
							if (!apiError.showDialog) {
								val message = activity.getString(R.string.internet_error)
								val statusText = activity.getString(R.string.status_code, code)
								activity.onApiError(apiError, message, statusText)
							} else {
								val error = NetworkError(activity.getString(R.string.internet_error))
								fragment.context?.let { ctx ->
									ErrorDialog(
										context = ctx,
										titleRes = errorTitleRes,
										negativeTextRes = R.string.close,
										iconRes = errorIconRes,
										listener = NoOpDialogListener(),
										subtitle = error.localizedMessage
									).show()
								}
							}
						} else if (notFound) {
							if (!apiError.showDialog) {
								val message = (apiError as NotFoundError).localizedMessage
								val statusText = activity.getString(R.string.status_code, code)
								activity.onApiError(apiError, message, statusText)
							} else {
								val error = NotFoundError(activity.getString(R.string.try_again_error))
								fragment.context?.let { ctx ->
									ErrorDialog(
										context = ctx,
										titleRes = errorTitleRes,
										negativeTextRes = R.string.close,
										iconRes = errorIconRes,
										listener = NoOpDialogListener(),
										subtitle = error.localizedMessage
									).show()
								}
							}
						} else {
							// The subtitle is apiError's own localizedMessage rather than a fixed
							// string resource.
							fragment.context?.let { ctx ->
								ErrorDialog(
									context = ctx,
									titleRes = errorTitleRes,
									negativeTextRes = R.string.close,
									iconRes = errorIconRes,
									listener = NoOpDialogListener(),
									subtitle = apiError.localizedMessage
								).show()
							}
						}
					} else if (!apiError.showDialog) {
						// onApiError receives the something_went_wrong text, not the message
						// carried by apiError.
						val message = activity.getString(R.string.something_went_wrong)
						val statusText = activity.getString(R.string.status_code, code)
						activity.onApiError(apiError, message, statusText)
					} else {
						val error = UnprocessableEntityError(activity.getString(R.string.something_went_wrong))
						fragment.context?.let { ctx ->
							ErrorDialog(
								context = ctx,
								titleRes = errorTitleRes,
								negativeTextRes = R.string.close,
								iconRes = errorIconRes,
								listener = NoOpDialogListener(),
								subtitle = error.localizedMessage
							).show()
						}
					}
				}
			}
		}
	}
}
