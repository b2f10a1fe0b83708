package app.databinding

/** The ACH filter screen's binding under the name its listeners import. */
typealias ACHFiltersBinding = ActivityAchfiltersBinding
