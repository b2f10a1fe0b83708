package app.benefits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent

/**
 * One relation of an enrolment option (spouse, children, parents): the nurse's dependents of that
 * relation with a check box each (at most [maxLives] checked), and a button to add a new one.
 * Checked dependents are kept in the view model as (dependent id, relation) pairs.
 */
@Composable
fun RelationPicker(
    relation: String,
    maxLives: Int,
    viewModel: app.benefits.eligible.EnrolmentViewModel,
    dependents: List<Dependent>,
    confirmButtonEnabledState: (Boolean) -> Unit,
    onAddDependentClick: (String) -> Unit,
) = RelationRows(relation, maxLives, viewModel.selectedDependents, dependents, confirmButtonEnabledState, false, onAddDependentClick)

/** The same rows for an opted plan's dependents; [readOnly] shows them without check boxes or the add button. */
@Composable
fun RelationPicker(
    relation: String,
    maxLives: Int,
    viewModel: app.banking.benefits.EnrolmentViewModel,
    dependents: List<Dependent>,
    onSelectionChanged: (Boolean) -> Unit,
    readOnly: Boolean,
) = RelationRows(relation, maxLives, viewModel.dependentPairs, dependents, onSelectionChanged, readOnly) {}

@Composable
fun RelationRows(
    relation: String,
    maxLives: Int,
    selected: SnapshotStateList<Pair<String, String>>,
    dependents: List<Dependent>,
    onSelectionChanged: (Boolean) -> Unit,
    readOnly: Boolean,
    onAddDependentClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        val title = relation.lowercase().replaceFirstChar { it.uppercase() }
        Text(text = if (readOnly) title else "$title (${stringResource(R.string.max_live_plus, maxLives.toString())})", fontWeight = FontWeight.Bold)
        dependents.forEach { dependent ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (!readOnly) {
                    val isChecked = selected.any { it.first == dependent.id }
                    Checkbox(
                        checked = isChecked,
                        enabled = isChecked || selected.count { it.second == relation } < maxLives,
                        onCheckedChange = { check ->
                            if (check) selected.add(dependent.id to relation) else selected.removeAll { it.first == dependent.id }
                            onSelectionChanged(selected.isNotEmpty())
                        }
                    )
                }
                Text(text = dependent.fullName, modifier = Modifier.padding(vertical = 8.dp))
            }
        }
        if (!readOnly) {
            TextButton(onClick = { onAddDependentClick(relation) }) {
                Text(text = stringResource(R.string.add_new_dependent))
            }
        }
    }
}
