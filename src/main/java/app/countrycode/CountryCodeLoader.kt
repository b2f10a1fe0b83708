package app.countrycode

import android.content.Context
import app.dialogs.CountryCodeDialog
import com.pelnora.melvovan.data.model.Country

/** The countries the phone fields offer (the same list the country-code picker shows). */
object CountryCodeLoader {
    fun loadCountries(context: Context): List<Country> = CountryCodeDialog.COUNTRIES
}
