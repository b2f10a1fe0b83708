package app.ui

import app.dashboard.DashboardViewModel
import app.databinding.InstantPayBinding
import app.beltera.ShiftViewModel

// ActionClickListener's names for the instant-pay screen's members.

internal val DashboardViewModel.accountModel get() = dorroVoStats

internal val InstantPayBinding.creditAvailableTv get() = availableAmountTv

/** The off-schedule sheet's view model, read by the listener as the value behind its delegate. */
internal val ShiftViewModel.value get() = this
