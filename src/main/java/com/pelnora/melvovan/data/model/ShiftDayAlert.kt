package com.pelnora.melvovan.data.model

/**
 * Home list row telling that a shift is going on on another day; tapping it selects that day.
 */
data class ShiftDayAlert(val shiftDate: String?, val onGoingShiftDate: String?) : ShiftBaseClass()
