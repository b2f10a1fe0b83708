package handlers

/** The withdrawn row of the reimbursement status filter (app.handlers.ActionClickListener, type 0). */
typealias ActionClickListener = app.handlers.ActionClickListener
