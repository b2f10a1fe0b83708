package app.forms

import app.banking.AddressViewModel
import app.banking.SaveAddressAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The address dialogs' listener: its buttons only close the dialog. */
typealias ErrorDialogCloseListener = app.dialogs.CloseDialogListener

/** Saves the card's edited street lines (LiveData is set on the main thread). */
internal suspend fun AddressViewModel.saveAddressDetails(streetLine1: String, streetLine2: String) =
    withContext(Dispatchers.Main) { SaveAddressAction(this@saveAddressDetails, streetLine1, streetLine2).save() }
