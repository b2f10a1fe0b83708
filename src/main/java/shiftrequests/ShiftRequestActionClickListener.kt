package shiftrequests

/** The shift-request row's message-icon listener: ActionClickListener2 (kind 0, adapter, request). */
typealias ShiftRequestActionClickListener = app.notifications.shiftrequests.ActionClickListener2
