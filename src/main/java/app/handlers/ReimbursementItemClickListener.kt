package app.handlers

/** The reimbursement list's row click listener: tells the adapter's listener which claim was tapped. */
typealias ReimbursementItemClickListener = ReimbursementClickListener
