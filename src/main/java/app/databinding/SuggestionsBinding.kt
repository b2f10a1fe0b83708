package app.databinding

/** MapFragment's binding under the name its search and suggestion handlers use. */
typealias SuggestionsBinding = FragmentMapBinding
