package app.shiftdetails.handlers

/** The meal-break countdown of the details screen: TimerStartCoroutine(viewModel, consumed s, meal time s). */
typealias MealBreakTimer = TimerStartCoroutine
