package app.databinding

/** The shift-request screen's binding, as its list handlers name it. */
typealias ShiftRequestsBinding = FragmentShiftRequestsBinding
