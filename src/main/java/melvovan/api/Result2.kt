package melvovan.api

import app.network.error.ApiError

/**
 * Error holds Result2<Nothing>, so it fits any Result2<T>.
 */
sealed class Result2<out R> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val exception: ApiError) : Result2<Nothing>()
}
