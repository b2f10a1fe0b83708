package chat2

/** The pending row of the reimbursement status filter (app.chat2.ActionClickListener, kind 1). */
typealias OptionClickListener = app.chat2.ActionClickListener
