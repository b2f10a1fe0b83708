package com.pelnora.melvovan.ui.main.account.missed_punches

import androidx.compose.runtime.Composable

/** The error screen for a possibly missing title (the status line), as the missed-punch screens pass it. */
@Composable
fun ErrorScreen(title: String?, message: String?, errorType: () -> Unit) =
    app.network.error.ErrorScreen(title.orEmpty(), message, errorType)
