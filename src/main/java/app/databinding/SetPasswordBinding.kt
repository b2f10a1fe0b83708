package app.databinding

/** SetUpPasswordFragment's binding under the name its listeners and observers use. */
typealias SetPasswordBinding = FragmentSetUpPasswordBinding
