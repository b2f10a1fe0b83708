package actions

/** Delete of an uploaded pre-screening signature: the DocumentSectionBinding branch of the shared listener. */
typealias DebitCardViewModel = app.benefits.eligible.ActionClickListener
