/*
 * Handles two different clicks, chosen by an action code. Code 0 reads and trims every
 * add-dependent field and saves them through SaveDependentCoroutine on IO. Any other code hides
 * the keyboard and opens a date picker on the pre-screening form. Both binding and owner are cast
 * inside each branch, so they must match the action, or the click throws ClassCastException.
 */
package app.dependents3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dalvarex.forms.DateTextLambda
import app.databinding.DependentBinding
import app.databinding.ProfileFormBinding
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

class SubmitClickListener(private val action: Int, private val binding: ViewBinding, private val owner: BaseFragment<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val mBinding = binding as DependentBinding
                val mOwner = owner as AddNewDependentFragment
                val viewModel = mOwner.viewModel
                // When text is null, ?.trim() yields null and toString() turns it into the string
                // "null". Otherwise the result is the trimmed text. The same pattern repeats for
                // every field below.
                val full_name = mBinding.fullNameInput.text?.trim().toString()
                // Maps the shown gender label back to a code, for example the male label to "M".
                // Any other text, including an empty field, becomes "NOT_KNOWN".
                val gender = mBinding.genderInput.text?.trim().toString().let {
                    when (it) {
                        mOwner.getString(R.string.male) -> "M"
                        mOwner.getString(R.string.female) -> "F"
                        mOwner.getString(R.string.others) -> "O"
                        else -> "NOT_KNOWN"
                    }
                }


                val label = mBinding.labelInput.text?.trim().toString()
                val dob = mBinding.dateOfBirthInput.text?.trim().toString()
                val city = mBinding.cityInput.text?.trim().toString()
                val zip_code = mBinding.zipCodeInput.text?.trim().toString()
                val country = mBinding.countryInput.text?.trim().toString()
                // The state is read from stateInputAlt when args has no dependentId, and from
                // stateInput otherwise. It is upper-cased either way, so "ca" becomes "CA".
                val state = if(mOwner.args.dependentId.isNullOrEmpty()) mBinding.stateInputAlt.text?.trim().toString().uppercase() else mBinding.stateInput.text?.trim().toString().uppercase()
                val isUpdate = mOwner.args.isUpdateMode
                // An id is sent only in update mode. A new dependent gets null even if args
                // carries one.
                val dependentId = if(mOwner.args.isUpdateMode) mOwner.args.dependent?.id else null
                val address = mBinding.addressLine1Input.text?.trim().toString()
                val address2 = mBinding.addressLine2Input.text?.trim().toString()
                // All values are read from the views before launching, so the IO job only gets
                // plain strings and flags and never touches a view.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SaveDependentCoroutine(viewModel, label, address, dob, city, zip_code, full_name, gender, state, isUpdate, dependentId, address2, country)
                }
            }
            else -> {
                with(owner as PreScreeningFormFragment) {
                    val mBinding = this@SubmitClickListener.binding as ProfileFormBinding
                    (this.binding as? ProfileFormBinding)?.scrollView?.focusedChild?.clearFocus()
                    hideKeyboard()
                    showDatePicker( DateTextLambda(mBinding), false)
                }
            }
        }
    }
}
