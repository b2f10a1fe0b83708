package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import app.network.error.ApiError
import com.pelnora.melvovan.utils.showSnackBar

/** The HIPAA form's error-screen action: the failed request's retry. */
val ApiError.request: () -> Unit
    get() = this::retry

/** An upload or submit error on a form, shown as a snackbar with the error's message. */
fun androidx.fragment.app.Fragment.showSnackBar(error: ApiError) = showSnackBar(error.message)
