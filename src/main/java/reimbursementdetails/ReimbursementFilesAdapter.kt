package reimbursementdetails

/** The claim's receipts list (app.reimbursement.ReceiptAdapter). */
typealias ReimbursementFilesAdapter = app.reimbursement.ReceiptAdapter
