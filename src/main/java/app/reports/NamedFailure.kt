package app.reports

import app.network.error.ApiError
import app.ui.base.BaseActivity

/**
 * BaseActivity.onFailure under the argument names ErrorHandlerLambda passes: f is the error,
 * message the text, details the formatted status code.
 */
fun BaseActivity.onFailure(f: ApiError, message: String?, details: String?) = onFailure(f, message, details)
