package app.banking.debitcard

/** The debit card screens' view model, under the name the activity and the limit actions use. */
typealias DebitCardViewModel = DebitCardDetailsViewModel
