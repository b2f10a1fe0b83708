package com.pelnora.melvovan.ui.main.notifications.all_notifications

import androidx.compose.runtime.Composable

/** The app's ErrorScreen, taking its retry under the name this screen passes it by. */
@Composable
fun ErrorScreen(code: String?, message: String?, onRetry: () -> Unit) =
    app.network.error.ErrorScreen(code.orEmpty(), message, onRetry)
