package databinding

/** The missed-punch editor's binding (layout/fragment_edit_missed_punches.xml). */
typealias FragmentEditMissedPunchesBinding = app.databinding.EditMissedPunchesBinding
