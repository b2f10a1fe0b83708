/*
 * Pops the add-dependent fragment's navigation back stack on each delivered dependent; the
 * argument is never read, so a null dependent closes the screen as well.
 */
package app.dependents3

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.AddNewDependent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

public class SaveDependentLambda : Function1<AddNewDependent?, Unit> {
  public val fragment: AddNewDependentFragment

  public constructor(fragment: AddNewDependentFragment) : super() {
    this.fragment = fragment
  }

  public override operator fun invoke(dependent: AddNewDependent?) {
    fragment.findNavController().popBackStack()
  }
}
