package handlers

/** Date of birth field of the pre-screening form: opens its date picker (the form branch of the shared listener). */
typealias DobClickListener = app.dependents2.ActionClickListener
