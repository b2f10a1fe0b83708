package app.databinding

/** The covered-dependents screen's binding, under the name its listeners take it by. */
typealias DependentAddedBinding = FragmentDependentAddedBinding
