package app.shifts.ui

/** A dialog listener whose buttons need no follow-up. */
typealias DismissListener2 = NoOpSheetCallback

/** A shift row with all its details, as the browse handlers name it. */
typealias ShiftFullDetailsItem = com.pelnora.melvovan.data.model.Shift
