package app.ui.listeners

import app.network.error.ApiError
import melvovan.api.Result2

/** A failed result's error, under the name this package's listeners read it by. */
internal val Result2.Error.error: ApiError get() = exception
