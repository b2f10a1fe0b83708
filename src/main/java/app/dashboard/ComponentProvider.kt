package app.dashboard

/** The benefits graph as BenefitsActivity holds it; its fragments build their factories from it. */
typealias ComponentProvider = app.di.BenefitsComponent
