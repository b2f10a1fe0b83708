package app.banking.debitcard

/** The debit card screen's move to the card details sheet, under the name its listener uses. */
typealias ChangeEnrollmentDirection = OpenDetails
