package app.ui.listeners

import app.network.error.ApiError
import melvovan.api.ApiResult

/** A failed result's error, under the name this package's listeners read it by. */
internal val ApiResult.Error.error: ApiError get() = exception
