package app.databinding

/** The new-claim form's binding, under the name the form's helpers import it by. */
typealias FragmentCreateReimbursementBinding = CreateReimbursementBinding
