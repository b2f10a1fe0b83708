/*
 * Leaves the add-dependent screen by popping the fragment's navigation back stack whenever a value
 * arrives; the value itself, null or not, is ignored.
 */
package app.dependents3

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

public class SaveCompletedLambda : Function1<Unit?, Unit> {
  public val fragment: AddNewDependentFragment

  public constructor(fragment: AddNewDependentFragment) : super() {
    this.fragment = fragment
  }

  public override operator fun invoke(unit: Unit?) {
    fragment.findNavController().popBackStack()
  }
}
