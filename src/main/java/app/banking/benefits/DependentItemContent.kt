/*
 * Draws one relation picker for the dependent at idx, and offers only the dependents whose type
 * equals that relation.
 */
package app.banking.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.benefits.RelationPicker
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails

@Composable
fun LazyItemScope.DependentItemContent(
  optedDetails: OptedBenefitDetails?,
  historyDetails:
  HistoryBenefitDetails?,
  viewModel: EnrolmentViewModel,
  dependents: List<Dependent>,
  idx: Int
) {
  // The opted relations are read first and the history relations second. get(idx) throws if idx is
  // outside a non-null list, and an empty relation is used when neither source exists.
  val rel =
    optedDetails?.enrolmentRelations?.get(idx) ?: (
      historyDetails?.dependentRelation?.get(idx)
        ?: ""
      )
  // The picker's Boolean callback is sent to the shared no-op.
  RelationPicker(
    rel, 0, viewModel,
    dependents.filter { it.type == rel },
    BooleanIgnoreLambda, true
  )
}
