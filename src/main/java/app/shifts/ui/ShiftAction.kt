package app.shifts.ui

/** The shift actions the lists send (submitPostAction's action). */
object ShiftAction {
    const val KEY_CLOCK_IN = "clock_in"
    const val KEY_CLOCK_OUT = "clock_out"
    const val KEY_MEAL_TIME = "meal_start"
    const val KEY_MEAL_RESUME = "resume"
}

/** Which shifts a list shows. */
enum class ShiftFilter { UPCOMING, PAST }

/** The list's current filter, as the completed tab reads it (shiftFilter.value.value). */
data class ShiftFilterSelection(val value: ShiftFilter)
