package app.databinding

/** The opted plan details binding, under the name its observers take it by. */
typealias OptedPlanDetailsBinding = FragmentOptedPlanDetailsBinding
