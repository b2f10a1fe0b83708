package app.di

/** The missed-punches component (CymeVioComponent), under the name its screens cast to. */
typealias CymeVioComponentImpl = CymeVioComponent
