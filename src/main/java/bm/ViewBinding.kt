package bm

/** A provider of new instances, as the opted-transactions screen holds its paging-source factory. */
typealias ViewBinding<T> = javax.inject.Provider<T>
