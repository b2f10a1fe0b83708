package app.di

/** A provider as the missed-punch lists hold their paging-source factory. */
typealias DaggerProvider<T> = javax.inject.Provider<T>

/** The missed-punches component (CymeVioComponent), under the name its screens cast to. */
typealias CymeVioComponentImpl = CymeVioComponent
