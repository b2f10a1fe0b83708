package com.pelnora.melvovan.ui.profile_setup.address

import app.network.error.ApiError

/** The address screen's error-screen button: the failed request's retry. */
fun ApiError.onClick() = retry()
