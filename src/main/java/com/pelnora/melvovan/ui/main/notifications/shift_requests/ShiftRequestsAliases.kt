package com.pelnora.melvovan.ui.main.notifications.shift_requests

/*
 * ShiftRequestsFragment names its list's adapter and row handler by other names than their
 * classes; the overlapping-shifts list takes its click handler as a ConflictNavigator.
 */
typealias ShiftRequestsAdapter = ShiftRequestAdapter
typealias ShiftDetailsViewModel = ShiftRequestActionHandler
typealias ConflictNavigator = ConflictAdapter.ConflictClickListener
