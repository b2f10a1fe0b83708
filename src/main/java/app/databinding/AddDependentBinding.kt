package app.databinding

/** The opt-out dialog's binding, under the name its listeners take it by. */
typealias AddDependentBinding = OptedOutDialodLayoutBinding
