package app.banking

import app.network.error.ApiError
import melvovan.api.ApiResult

/** A failed result's error, under the name this package's view models read it by. */
internal val ApiResult.Error.error: ApiError get() = exception
