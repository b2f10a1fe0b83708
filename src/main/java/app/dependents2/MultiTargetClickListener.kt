/*
 * Routes a click by kind: 0 opens a dependent from the dependents list, 1 validates and submits a
 * time-off request, and any other value reports a department click. target and payload are cast to
 * the types the chosen kind expects. A wrong pairing therefore throws ClassCastException when the
 * view is clicked.
 */
package app.dependents2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.account.dependents.DependentsAdapter
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.DepartmentListAdapter
import app.databinding.RegistrationFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which target/payload pair this listener serves
class MultiTargetClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {

            0 -> (target as DependentsAdapter).listener.onDependentClick(payload as Dependent)

            1 -> (target as ApplyTimeOffActivity).let { activity ->

                val registrationFormBinding = payload as RegistrationFormBinding

                // A null or empty note blocks submission and sets the mandatory-field error,
                // naming the reason field, on the second input layout; nothing is submitted.
                if (activity.viewModel.note.isNullOrEmpty()){

                    registrationFormBinding.secondInputLayout.error = activity.getString(
                        R.string.mandatory_field_validation,activity.getString(R.string.reason))
                }
                else{

                    val viewModel = activity.viewModel

                    // A visible "to" segment means a date range is being requested
                    val isRange = registrationFormBinding.toSegment.visibility == View.VISIBLE

                    // isRange is read before the launch, so the IO coroutine gets a plain boolean
                    // and never touches the view. The request runs in the view model's scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {

                        viewModel.submitPtoRequest(isRange)
                    }
                }
            }
            else -> (target as DepartmentListAdapter).listener.onDepartmentClick(payload as DepartmentOfUnassignedShifts)
        }
    }
}
