/*
 * Observer that returns to the benefits home screen whenever a Unit is emitted, popping the back
 * stack down to benefitsHomeFragment and keeping that destination.
 */
package app.benefits.eligible

import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class NavigateToBenefitsHome(private val fragment: AddDependentFragment) : Function1<Unit, Unit> {
  override fun invoke(it: Unit) {
    fragment.findNavController().popBackStack(R.id.benefitsHomeFragment, false)
  }
}
