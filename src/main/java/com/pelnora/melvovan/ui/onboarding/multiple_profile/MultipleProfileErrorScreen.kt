package com.pelnora.melvovan.ui.onboarding.multiple_profile

import androidx.compose.runtime.Composable

/** The app's error screen with the profile chooser's argument names: title, message and its retry. */
@Composable
fun ErrorScreen(title: String?, message: String?, onRetryClick: RetryAction) =
    app.network.error.ErrorScreen(title ?: "", message, onRetryClick)
