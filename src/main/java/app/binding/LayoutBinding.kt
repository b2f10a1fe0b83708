package app.binding

/** A screen's view binding, as the hand-bound onboarding fragments name it. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
