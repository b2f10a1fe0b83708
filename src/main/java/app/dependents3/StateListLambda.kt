/*
 * Adds each delivered state's name to the fragment's state adapter in list order; a null list
 * leaves the adapter untouched.
 */
package app.dependents3

import com.pelnora.melvovan.data.model.State
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

public class StateListLambda : Function1<List<State>?, Unit> {
  public val fragment: AddNewDependentFragment

  public constructor(fragment: AddNewDependentFragment) : super() {
    this.fragment = fragment
  }

  public override operator fun invoke(states: List<State>?) {
    if (states != null) {
      // No clearing happens first, so names from earlier calls remain.
      for (state in states) {
        fragment.stateAdapter.add(state.name)
      }
    }
  }
}
