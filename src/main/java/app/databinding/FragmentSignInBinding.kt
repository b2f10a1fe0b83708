package app.databinding

/** The email sign-in screen's binding, under the name its focus listener uses. */
typealias FragmentSignInBinding = SignInBinding
