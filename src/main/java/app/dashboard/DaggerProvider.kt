package app.dashboard

/** A provider of new instances (a paging-source factory), as the history tab holds it. */
typealias DaggerProvider<T> = javax.inject.Provider<T>
