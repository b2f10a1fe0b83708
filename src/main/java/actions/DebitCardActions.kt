package actions

/** Terminate-card click on the debit card screen: the card branch of the shared listener. */
typealias TerminateCardClickListener = app.listeners3.FilterOrCardClickListener

/** Re-issue (re-enable) click on the debit card screen: the card branch of the shared listener. */
typealias ReIssueClickListener = app.listeners3.PaymentOrCardClickListener
