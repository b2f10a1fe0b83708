/*
 * Forwards the opt-in choice to the view model's canSubmit. postValue lets this run off the main
 * thread.
 */
package app.benefits.eligible

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class OptInChangeHandler(
    private val fragment: AddDependentFragment
) : (Boolean) -> Unit {
    override fun invoke(selectedOption: Boolean) {
        fragment.viewModel.canSubmit.postValue(selectedOption)
    }
}
