package melvovan.api

import app.network.error.ApiError

/**
 * Error holds ApiResult<Nothing>, so it fits any ApiResult<T>.
 */
sealed class ApiResult<out R> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val exception: ApiError) : ApiResult<Nothing>()
}
