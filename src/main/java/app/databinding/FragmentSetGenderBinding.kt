package app.databinding

/** The gender step's binding under the name its helpers import. */
typealias FragmentSetGenderBinding = SetGenderBinding
