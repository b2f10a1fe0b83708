package app.di

/** The type a feature graph is handed out under; its screens read the implementation's fields. */
interface ReimbursementSubcomponent2
