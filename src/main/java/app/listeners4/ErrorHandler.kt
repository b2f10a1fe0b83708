package app.listeners4

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.ui.base.BaseActivity
import app.ui.base.LoadUserCoroutine
import app.ui.base.OnboardingRedirect
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

data class ErrorHandler(
    private val fragment: EditMissedPunchesFragment
) : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        // The branches run in order. The three messageless cases are checked first, so they finish
        // before the activity is cast.
        when {
            // Known errors without a message to show are not reported here
            p1 is NetworkError && !p1.hasMessage -> {
                fragment.getString(R.string.internet_error)
                fragment.getString(R.string.status_code, p1.code)
            }
            p1 is UnprocessableEntityError && !p1.hasMessage -> {
                fragment.getString(R.string.something_went_wrong)
                fragment.getString(R.string.status_code, p1.code)
            }
            p1 is NotFoundError && !p1.hasMessage -> {
                p1.localizedMessage
                fragment.getString(R.string.status_code, p1.code)
            }
            else -> (fragment.activity as BaseActivity).apply {
                when (p1) {
                    is SessionExpiredError -> {
                        // On session expiry, LoadUserCoroutine for this activity is passed along
                        // before the dialog is shown.
                        this.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadUserCoroutine(this, null))
                        // The dialog cannot be dismissed by touching outside it. Its positive
                        // button runs OnboardingRedirect.
                        ErrorDialog(
                            this,
                            titleRes = R.string.session_expire,
                            msgRes = R.string.session_expire_msg,
                            btnPositiveRes = R.string.login,
                            iconRes = R.drawable.ic_red_cross,
                            btnPositiveCallback = OnboardingRedirect(this),
                            canceledOnTouchOutside = false
                        ).show()
                    }
                    is UnprocessableEntityError -> if (!p1.hasMessage) {
                        // onFailure receives the error, a generic message and the status code
                        // text.
                        onFailure(
                            p1,
                            getString(R.string.something_went_wrong),
                            getString(R.string.status_code, p1.code)
                        )
                    } else {
                        UnprocessableEntityError(getString(R.string.something_went_wrong))
                        // An error that carries a message shows it on the fragment only when
                        // localizedMessage is non-null.
                        p1.localizedMessage?.let { fragment.showError(it) }
                    }
                    is NetworkError -> if (!p1.hasMessage) {
                        onFailure(
                            p1,
                            getString(R.string.internet_error),
                            getString(R.string.status_code, p1.code)
                        )
                    } else {
                        NetworkError(getString(R.string.internet_error))
                        p1.localizedMessage?.let { fragment.showError(it) }
                    }
                    is NotFoundError -> if (!p1.hasMessage) {
                        onFailure(
                            p1,
                            p1.localizedMessage,
                            getString(R.string.status_code, p1.code)
                        )
                    } else {
                        NotFoundError(getString(R.string.try_again_error))
                        p1.localizedMessage?.let { fragment.showError(it) }
                    }
                    else -> p1.localizedMessage?.let { fragment.showError(it) }
                }
            }
        }
    }
}
