package account

/** The name PersonalDetailsObserver uses for the action to the personal details screen. */
typealias PersonalDetailsDirection = PersonalDetailsNavAction
