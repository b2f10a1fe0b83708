package app.databinding

/** DependentsFragment's binding (layout/fragment_dependents.xml), under the name its list handler uses. */
typealias DependentsFragmentBinding = FragmentDependentsBinding
