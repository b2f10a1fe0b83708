package app.di

/** The ACH transfers screens' graph: ReimbursementComponent builds their ReimbursementViewModel. */
typealias ComponentFactory = ReimbursementComponent
