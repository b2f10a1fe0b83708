package app.changepin

import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment

/** The change-PIN screen's inline error state (the status-code line is its title). */
internal fun ChangePinFragment.showErrorState(error: ApiError, message: String?, title: String?) = showError(error, message, title)
