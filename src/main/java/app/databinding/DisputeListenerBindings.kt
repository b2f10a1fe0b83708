package app.databinding

// The screens' bindings under the names app.dispute.ActionClickListener and ui.callbacks.RefreshDispatcher use.
typealias FragmentAddProfileImageBinding = FragmentProfileImageBinding
typealias FragmentAgaliaBankDebitCardBinding = DebitCardBinding
typealias FragmentCareProviderFormBinding = CareProviderFormBinding
typealias FragmentAddDependentBinding = AddDependentBinding2
