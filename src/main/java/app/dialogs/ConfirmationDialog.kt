package app.dialogs

/** The yes/no dialog, under the name the expense-date click listener gives it. */
typealias ConfirmationDialog = QuestionDialog
