package app.notifications.shiftrequests

/** The move to the overlapping-shifts screen, under the name the shift-request rows use. */
typealias OpenOverLappingShiftRequestArgs = OpenOverLappingShiftRequestFragment
