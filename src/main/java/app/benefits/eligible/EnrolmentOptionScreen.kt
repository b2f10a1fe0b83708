/*
 * Lays out the dependent-selection list for one enrolment option. A header shows the plan and
 * option names and the total number of lives allowed. It is followed by one RelationPicker for
 * each relation the option offers other than SELF. Each picker gets its own cap and only the
 * dependents of its relation, and all pickers share the view model and the two callbacks passed
 * in.
 */
package app.benefits.eligible

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.benefits.RelationPicker
import app.util.AndroidUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.EnrolmentOption
import app.util.ThemeHolder
import app.util.SecondaryTextColor

@Composable
fun EnrolmentOptionScreen(
    planName: String,
    enrolmentName: String,
    details: EnrolmentOption,
    viewModel: EnrolmentViewModel,
    dependents: List<Dependent>,
    checkConfirmButtonState: (Boolean) -> Unit,
    addMoreButtonClick: (String) -> Unit,
) {
    // SELF gets no picker; for example, relations SELF, SPOUSE and CHILDREN produce two pickers.
    val dependentRelation = details.dependentRelation.filter { it != "SELF" }
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 27.dp)
    ) {
        item {
            Text(
                text = "$planName($enrolmentName)",
                style = ThemeHolder.typography.subtitle1,
                color = SecondaryTextColor.primary,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
            // maxLives both selects the plural form and fills the format argument, so a value of 3
            // gives the form for 3 with 3 filled in.
            val quantityString = LocalContext.current.resources.getQuantityString(
                R.plurals.lives_count,
                details.maxLives,
                details.maxLives
            )
            val maxLivesString = AndroidUtils.getStringResourceFormatted(
                R.string.max_lives_allowed,
                quantityString
            )

            Text(
                text = maxLivesString,
                style = ThemeHolder.typography.caption,
                color = SecondaryTextColor.secondary,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
            )
        }

        items(dependentRelation.size) { index ->
            val relation = dependentRelation[index]
            // Only SPOUSE, CHILDREN and PARENT have their own limits; any other relation gets a
            // cap of 0.
            val maxAllowed = when (relation) {
                "SPOUSE" -> details.maxNoOfSpouse
                "CHILDREN" -> details.maxNoOfChildren
                "PARENT" -> details.maxNoOfParents
                else -> 0
            }
            // Dependents are matched by exact type string, so only those whose type equals this
            // relation reach the picker.
            RelationPicker(
                relation = relation,
                maxLives = maxAllowed,
                viewModel = viewModel,
                dependents = dependents.filter { it.type == relation },
                confirmButtonEnabledState = checkConfirmButtonState,
                onAddDependentClick = addMoreButtonClick,
            )
        }
    }
}
