package countries

import android.content.Context
import app.countrycode.CountryCodeLoader
import com.pelnora.melvovan.data.model.Country

/** The countries the phone fields offer; see [CountryCodeLoader]. */
fun loadCountries(context: Context): List<Country> = CountryCodeLoader.loadCountries(context)
