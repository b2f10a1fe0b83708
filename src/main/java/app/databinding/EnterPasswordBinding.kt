package app.databinding

/** The enter-password screen's binding, under the name its focus check uses. */
typealias EnterPasswordBinding = FragmentEnterPasswordBinding
