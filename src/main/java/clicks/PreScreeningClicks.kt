package clicks

/** Signature date field of the pre-screening form: opens its date picker (the form branch of the shared listener). */
typealias ClickHandler = app.ui.ClickHandler
