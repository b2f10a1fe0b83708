package app.databinding

// The add-recipient sheet's binding under the name its watchers and state handler use.
typealias AddNewRecipientBinding = FragmentAddNewRecipientBottomSheetBinding
