/*
 * Adds each delivered country's name to the fragment's country adapter, in list order; a null list
 * adds nothing.
 */
package app.dependents3

import com.pelnora.melvovan.data.model.CountryDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

public class CountryListLambda : Function1<List<CountryDetails>?, Unit> {
  public val fragment: AddNewDependentFragment

  public constructor(fragment: AddNewDependentFragment) : super() {
    this.fragment = fragment
  }

  public override operator fun invoke(countries: List<CountryDetails>?) {
    if (countries != null) {
      // Nothing is cleared here first, so entries from earlier calls stay in the adapter.
      for (details in countries) {
        fragment.countryAdapter.add(details.name)
      }
    }
  }
}
