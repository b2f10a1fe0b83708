package listeners

/** Paperwork notice date of birth field: opens its date picker (the form branch of the shared listener). */
typealias Dob2ClickListener = app.banking.instantpay.ActionClickListener
