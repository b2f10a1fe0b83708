package app.databinding

/** The credit-request sheet's binding under the name its submit listener imports. */
typealias CreditRequestBinding = CreditRequestDialogBinding
