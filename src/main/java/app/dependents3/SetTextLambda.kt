/*
 * Copies each delivered string into the selection input, then has the fragment refresh its submit
 * button.
 */
package app.dependents3

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import app.databinding.DependentBinding

public class SetTextLambda : Function1<String?, Unit> {
  public val binding: DependentBinding
  public val fragment: AddNewDependentFragment

  public constructor(binding: DependentBinding, fragment: AddNewDependentFragment) : super() {
    this.binding = binding
    this.fragment = fragment
  }

  public override operator fun invoke(text: String?) {
    binding.selectionInput.setText(text)
    // Called after setText so the refresh happens once the field holds the new text.
    fragment.updateSubmitButton()
  }
}
