package app.auth.phone

import app.dialogs.CountryCodeDialog
import com.pelnora.melvovan.data.model.Country

/** The country picker of the phone login page: CountryCodeDialog reporting to the given handler. */
class CountryPickerDialog() : CountryCodeDialog() {
    constructor(onSelected: (Country) -> Unit) : this() {
        onCountrySelected = onSelected
    }
}
