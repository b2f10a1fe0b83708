/*
 * Builds the dependent summary list. It records each dependent's id-and-type pair in the view
 * model and counts dependents for each relation other than SELF. It joins those counts into a
 * lives-insured phrase, then shows that phrase in a header item followed by one row per relation.
 * History details are read only when opted details are null.
 */
package app.banking.benefits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails

/**
 * Renders the dependent summary in a LazyColumn, followed by one row per enrolled relation.
 */
@Composable
fun renderDependentSummary(
    viewModel: EnrolmentViewModel,
    optedDetails: OptedBenefitDetails? = null,
    historyDetails: HistoryBenefitDetails? = null,
    dependents: List<Dependent>
) {
    // Keyed by relation in first-seen order, because mutableMapOf keeps insertion order, and that
    // order sets the phrase's word order.
    val relationCounts = mutableMapOf<String, Int>()

    // Build dependent pairs and per-relation counts
    optedDetails?.let {
        // A pair is appended only if absent, so recomposing does not add duplicates to the shared
        // list.
        it.dependents.forEach { dep ->
            if ((dep.id to dep.type) !in viewModel.dependentPairs) viewModel.dependentPairs.add(dep.id to dep.type)
        }
        it.enrolmentRelations.filter { relation -> relation != "SELF" }.forEach { relation ->
            val count = it.dependents.filter { dep -> dep.type == relation }.size
            // Example: relations ["SELF","SPOUSE","CHILD"] with dependents of types CHILD, CHILD
            // and SPOUSE give {SPOUSE=1, CHILD=2}. A relation with no matching dependent is stored
            // with 0.
            relationCounts[relation] = count
        }
    } ?: run {
        historyDetails?.let { history ->
            history.dependentDetails?.let { deps ->
                deps.forEach { dep ->
                    if ((dep.id to dep.type) !in viewModel.dependentPairs) viewModel.dependentPairs.add(dep.id to dep.type)
                }
            }
        }

        historyDetails?.dependentRelation?.let { relationArray ->
            relationArray.filter { relation -> relation != "SELF" }.forEach { relation ->
                val count = historyDetails.dependentDetails?.filter { dep -> dep.type == relation }?.size ?: 0
                relationCounts[relation] = count
            }
        }
    }

    // Generate lives insured text
    val livesInsuredText = relationCounts.entries.joinToString(" and ") { (relation, count) ->
        val label = relation.lowercase().replaceFirstChar { it.uppercase() }
        // {SPOUSE=1, CHILD=2} yields "1 Spouse and 2 Childs ". An empty map yields an empty
        // string.
        if (count > 1) "$count ${label}s " else "$count $label"
    }

    LazyColumn(contentPadding = PaddingValues(end = 16.dp)) {
        item {
            BenefitSummaryContent(
                lives = livesInsuredText,
                optedDetails = optedDetails,
                historyDetails = historyDetails
            )
        }

        // One row per enrolled relation
        val dependentCount = optedDetails?.enrolmentRelations?.size
            ?: historyDetails?.dependentRelation?.size
            ?: 0

        // The row count is the relation list length with SELF included, not the size of
        // relationCounts.
        items(dependentCount) { index ->
            DependentItemContent(
                optedDetails = optedDetails,
                historyDetails = historyDetails,
                viewModel = viewModel,
                idx = index,
                dependents = dependents
            )
        }
    }
}
