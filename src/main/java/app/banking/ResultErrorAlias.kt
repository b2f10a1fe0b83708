package app.banking

import app.network.error.ApiError
import melvovan.api.Result2

/** A failed result's error, under the name this package's view models read it by. */
internal val Result2.Error.error: ApiError get() = exception
