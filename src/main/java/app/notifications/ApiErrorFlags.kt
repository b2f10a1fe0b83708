package app.notifications

import app.network.error.ApiError

/** ApiError.showDialog under the name the notifications view model sets it by. */
var ApiError.showError: Boolean
    get() = showDialog
    set(value) { showDialog = value }
