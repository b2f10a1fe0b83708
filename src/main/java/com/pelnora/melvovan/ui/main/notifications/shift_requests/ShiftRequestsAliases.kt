package com.pelnora.melvovan.ui.main.notifications.shift_requests

/*
 * ShiftRequestsFragment names its list's adapter by another name than its class; the
 * overlapping-shifts list takes its click handler as a ConflictNavigator.
 */
typealias ShiftRequestsAdapter = ShiftRequestAdapter
typealias ConflictNavigator = ConflictAdapter.ConflictClickListener
