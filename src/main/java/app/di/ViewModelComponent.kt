package app.di

/** A screen graph as ReimbursementActivity holds it (ViewModelModule is one). */
typealias ViewModelComponent = ActivityComponent
