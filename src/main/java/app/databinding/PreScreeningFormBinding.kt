package app.databinding

/** The pre-screening form's binding, under the name its date-of-birth picker uses. */
typealias PreScreeningFormBinding = FragmentPreScreeningFormBinding
