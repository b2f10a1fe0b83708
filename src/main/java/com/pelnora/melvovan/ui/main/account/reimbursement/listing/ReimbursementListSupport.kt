package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import androidx.compose.runtime.Composable
import app.databinding.CheckableItemBinding
import app.databinding.ReimbursementHeaderBinding
import android.widget.LinearLayout

/** This many dp in pixels, as the list places its new-claim button. */
internal val Int.dpToPx: Int get() = app.network.error.dpToPx(this)

/** The month header's text view. */
internal val ReimbursementHeaderBinding.headerText get() = headerTv

/** The tappable row of a status option in the filter sheet. */
internal val CheckableItemBinding.layout: LinearLayout get() = contentLayout

/** The error screen with the argument names the list passes. */
@Composable
internal fun ErrorScreen(title: String, subtitle: String?, onRetryAction: () -> Unit) =
    app.network.error.ErrorScreen(title, subtitle, onRetryAction)
