package app.databinding

/** The opted list's binding, under the name its listeners take it by. */
typealias OptedBinding = FragmentOptedBinding
