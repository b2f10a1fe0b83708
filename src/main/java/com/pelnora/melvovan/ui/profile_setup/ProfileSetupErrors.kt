package com.pelnora.melvovan.ui.profile_setup

import app.network.error.ApiError

/** Whether the error's own message is shown (else a fixed localized one), as the setup host reads it. */
val ApiError.showLocalized: Boolean get() = showMessage
