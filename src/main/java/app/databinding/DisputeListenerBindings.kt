package app.databinding

// The screens' bindings under the names app.dispute.ActionClickListener uses.
typealias FragmentAddProfileImageBinding = FragmentProfileImageBinding
typealias FragmentAgaliaBankDebitCardBinding = DebitCardBinding
typealias FragmentCareProviderFormBinding = CareProviderFormBinding
