package app.databinding

/** The ongoing shift card, under the name its button listeners use. */
typealias ShiftItemBinding = ListItemOngoingShiftBinding
