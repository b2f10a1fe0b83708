package app.databinding

/** The phone login page's binding (fragment_login_with_phone), under the name its listeners use. */
typealias PhoneLoginBinding = FragmentLoginWithPhoneBinding
