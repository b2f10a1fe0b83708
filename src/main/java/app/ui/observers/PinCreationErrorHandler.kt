/*
 * Turns an ApiError from PIN creation into user feedback: an inline error through the fragment's
 * showError, an activity-level onFailure call, or an ErrorDialog. The outer when picks a branch by
 * error type in a fixed order: NotFoundError, NetworkError, UnprocessableEntityError, then
 * everything else. In the first three, an error whose showsDialog is false stays on the fragment.
 * Otherwise control falls into a second when keyed on the runtime type. That second dispatch is
 * written out four times with the same five cases, so a change to one copy must be repeated in the
 * other three to keep the branches consistent.
 */
package app.ui.observers

import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog

/**
 * Handles API errors for PIN creation.
 */
class PinCreationErrorHandler(private val fragment: PinCreationFragment) : (ApiError) -> Unit {
	/**
	 * Called as a function with the failed call's ApiError; nothing is returned, and all feedback
	 * happens through UI side effects.
	 */
	override fun invoke(error: ApiError) {
		val errorTitle = R.string.error
		val errorIcon = R.drawable.ic_red_cross
		// status_code is a format resource: getString(statusCodeId, codeValue) fills in
		// error.code, so a code of 404 yields that template with 404 inserted.
		val statusCodeId = R.string.status_code
		val codeValue = error.code

		// Conditions are tested top to bottom and only the first match runs, so an error that is
		// an instance of several of these types is handled by the earliest one.
		when {
			error is NotFoundError -> {
				// With showsDialog false, the fragment shows the error's own localizedMessage,
				// whereas the network and unprocessable branches substitute fixed resource
				// strings.
				if (!error.showsDialog) {
					fragment.showError(
						error = error,
						errorMessage = error.localizedMessage,
						errorCode = fragment.getString(statusCodeId, codeValue)
					)
				} else {
					// Non-null cast: it throws if the fragment has no activity or its host is not
					// a BaseActivity, which is needed for onFailure, lifecycleScope and the
					// session dialog.
					val baseActivity = fragment.activity as BaseActivity

					when (error) {
						is SessionExpiredError -> {
							// The user reload runs on the IO dispatcher in the activity's
							// lifecycleScope, so it is cancelled with the activity; it is not
							// awaited, so the dialog below appears at once.
							baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))

							// Built on the activity with isCancelable = false and an
							// OnboardingRedirect listener, using its own session_expire title and
							// login button instead of the shared title.
							ErrorDialog(
								baseActivity, R.string.session_expire,
								R.string.session_expire_msg, R.string.login,
								errorImageRes = errorIcon, listener = OnboardingRedirect(baseActivity),
								isCancelable = false
							).show()
						}

						is UnprocessableEntityError -> {
							if (!error.showsDialog) {
								// Without a dialog, the failure goes to the activity's onFailure
								// rather than the fragment's showError, with the generic
								// something_went_wrong text.
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.something_went_wrong),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								// The text comes from a new UnprocessableEntityError wrapping
								// something_went_wrong; the incoming error's own message is not
								// shown.
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = UnprocessableEntityError(
										baseActivity.getString(R.string.something_went_wrong)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NetworkError -> {
							if (!error.showsDialog) {
								// Network failures report the fixed internet_error string to the
								// activity.
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.internet_error),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								// The dialog text is a new NetworkError built from internet_error.
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NetworkError(
										baseActivity.getString(R.string.internet_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NotFoundError -> {
							if (!error.showsDialog) {
								// Unlike the other cases, not-found passes the error's own
								// localizedMessage to onFailure.
								baseActivity.onFailure(
									throwable = error,
									errorMessage = error.localizedMessage,
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								// In dialog form, not-found shows try_again_error wrapped in a new
								// NotFoundError instead.
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NotFoundError(
										baseActivity.getString(R.string.try_again_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						else -> {
							// Any other ApiError subtype shows its own localizedMessage with the
							// shared title, icon and close button.
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = error.localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}
				}
			}

			// In the NetworkError branch, the inline message is the fixed internet_error string,
			// not the error's message.
			error is NetworkError -> {
				if (!error.showsDialog) {
					fragment.showError(
						error = error,
						errorMessage = fragment.getString(R.string.internet_error),
						errorCode = fragment.getString(statusCodeId, codeValue)
					)
				} else {
					val baseActivity = fragment.activity as BaseActivity

					// This has the same five-way dispatch as under NotFoundError, with identical
					// dialogs and onFailure calls.
					when (error) {
						is SessionExpiredError -> {
							baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))

							ErrorDialog(
								baseActivity, R.string.session_expire,
								R.string.session_expire_msg, R.string.login,
								errorImageRes = errorIcon, listener = OnboardingRedirect(baseActivity),
								isCancelable = false
							).show()
						}

						is UnprocessableEntityError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.something_went_wrong),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = UnprocessableEntityError(
										baseActivity.getString(R.string.something_went_wrong)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NetworkError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.internet_error),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NetworkError(
										baseActivity.getString(R.string.internet_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NotFoundError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = error.localizedMessage,
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NotFoundError(
										baseActivity.getString(R.string.try_again_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						else -> {
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = error.localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}
				}
			}

			// In the UnprocessableEntityError branch, the inline message is the generic
			// something_went_wrong string.
			error is UnprocessableEntityError -> {
				if (!error.showsDialog) {
					fragment.showError(
						error = error,
						errorMessage = fragment.getString(R.string.something_went_wrong),
						errorCode = fragment.getString(statusCodeId, codeValue)
					)
				} else {
					val baseActivity = fragment.activity as BaseActivity

					// This repeats the type dispatch used in the two branches above.
					when (error) {
						is SessionExpiredError -> {
							baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))

							ErrorDialog(
								baseActivity, R.string.session_expire,
								R.string.session_expire_msg, R.string.login,
								errorImageRes = errorIcon, listener = OnboardingRedirect(baseActivity),
								isCancelable = false
							).show()
						}

						is UnprocessableEntityError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.something_went_wrong),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = UnprocessableEntityError(
										baseActivity.getString(R.string.something_went_wrong)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NetworkError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = baseActivity.getString(R.string.internet_error),
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NetworkError(
										baseActivity.getString(R.string.internet_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						is NotFoundError -> {
							if (!error.showsDialog) {
								baseActivity.onFailure(
									throwable = error,
									errorMessage = error.localizedMessage,
									errorCode = baseActivity.getString(statusCodeId, codeValue)
								)
							} else {
								ErrorDialog(
									fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
									errorText = NotFoundError(
										baseActivity.getString(R.string.try_again_error)
									).localizedMessage, errorImageRes = errorIcon
								).show()
							}
						}

						else -> {
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = error.localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}
				}
			}

			else -> {
				// This branch has no showsDialog check: every error reaching it goes straight to
				// the type dispatch, so a session expiry here always reloads the user and shows
				// the non-cancelable session dialog.
				val baseActivity = fragment.activity as BaseActivity

				when (error) {
					is SessionExpiredError -> {
						baseActivity.lifecycleScope.launch(Dispatchers.IO, block = LoadUserCoroutine(baseActivity, null))

						ErrorDialog(
							baseActivity, R.string.session_expire,
							R.string.session_expire_msg, R.string.login,
							errorImageRes = errorIcon, listener = OnboardingRedirect(baseActivity),
							isCancelable = false
						).show()
					}

					is UnprocessableEntityError -> {
						// For other errors, showsDialog still chooses between onFailure and a
						// dialog.
						if (!error.showsDialog) {
							baseActivity.onFailure(
								throwable = error,
								errorMessage = baseActivity.getString(R.string.something_went_wrong),
								errorCode = baseActivity.getString(statusCodeId, codeValue)
							)
						} else {
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = UnprocessableEntityError(
									baseActivity.getString(R.string.something_went_wrong)
								).localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}

					is NetworkError -> {
						if (!error.showsDialog) {
							baseActivity.onFailure(
								throwable = error,
								errorMessage = baseActivity.getString(R.string.internet_error),
								errorCode = baseActivity.getString(statusCodeId, codeValue)
							)
						} else {
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = NetworkError(
									baseActivity.getString(R.string.internet_error)
								).localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}

					is NotFoundError -> {
						// The not-found handling matches the copies above: own message inline,
						// try_again_error in the dialog.
						if (!error.showsDialog) {
							baseActivity.onFailure(
								throwable = error,
								errorMessage = error.localizedMessage,
								errorCode = baseActivity.getString(statusCodeId, codeValue)
							)
						} else {
							ErrorDialog(
								fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
								errorText = NotFoundError(
									baseActivity.getString(R.string.try_again_error)
								).localizedMessage, errorImageRes = errorIcon
							).show()
						}
					}

					else -> {
						// This is the fallback for types none of the cases match; it uses the
						// error's message and the shared title and icon.
						ErrorDialog(
							fragment.requireContext(), errorTitle, buttonTextId = R.string.close,
							errorText = error.localizedMessage, errorImageRes = errorIcon
						).show()
					}
				}
			}
		}
	}
}
