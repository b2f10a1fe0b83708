package component

/** The benefits graph, under the name the history tab casts the activity's component to. */
typealias BenefitsComponentImpl = app.di.BenefitsComponent
