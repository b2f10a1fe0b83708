package dependents

import androidx.compose.runtime.Composable
import app.banking.benefits.EnrolmentViewModel
import app.benefits.RelationRows
import com.pelnora.melvovan.data.model.Dependent

/**
 * One relation of the option chosen on the change-enrolment screen: the nurse's dependents of
 * that relation to check (kept as viewModel.dependentPairs, at most [maxNo]) and a button to add a
 * new one. Without a loaded list, the dependents the options load brought (refreshedData) are used.
 */
@Composable
fun AddDependentSection(
    type: String,
    maxNo: Int?,
    viewModel: EnrolmentViewModel,
    dependentList: List<Dependent>?,
    checkSaveBtnState: (Boolean) -> Unit,
    onAddMoreClick: (type: String) -> Unit
) = RelationRows(
    type,
    maxNo ?: 0,
    viewModel.dependentPairs,
    dependentList ?: viewModel.refreshedData.value.orEmpty().filter { it.type == type },
    { _ ->
        viewModel.updateFormValidity()
        checkSaveBtnState(viewModel.isFormValid.value)
    },
    false,
    onAddMoreClick
)
