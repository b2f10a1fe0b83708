package app.ui.observers

import android.content.SharedPreferences
import app.databinding.FragmentPinCreationBinding
import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import security.SecurityViewModel
import storage.PreferenceStore

/* Members of the PIN-creation screen under the names its observers use. */

internal val PinCreationFragment.viewBinding: FragmentPinCreationBinding? get() = binding

internal val SecurityViewModel.preferenceManager: PreferenceStore get() = preferences

internal fun PreferenceStore.getSharedPreferences(): SharedPreferences = preferences

/** Whether the error is to be shown as a dialog rather than inline. */
internal val ApiError.showsDialog: Boolean get() = showDialog

/** The inline error screen: the status-code line is its title. */
internal fun PinCreationFragment.showError(error: ApiError, errorMessage: String?, errorCode: String?) =
    showError(error, errorMessage, errorCode)

internal fun BaseActivity.onFailure(throwable: ApiError, errorMessage: String?, errorCode: String?) =
    onFailure(throwable, errorMessage, errorCode)
