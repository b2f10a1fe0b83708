/*
 * Draws the heading of a benefit row in a lazy list: the plan name with the enrolment name in
 * parentheses, then a localized line that states the number of lives.
 */
package app.banking.benefits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import app.signature.SecondaryTextColor
import app.signature.ThemeHolder
import com.melvovan.nurseapp.R

@Composable
fun LazyItemScope.BenefitSummaryContent(
  lives: String,
  optedDetails: OptedBenefitDetails?,
  historyDetails:
  HistoryBenefitDetails?
) {
  // Opted details are used whenever they are non-null, even if history details are also given; for
  // example, plan "Gold" and enrolment "Family" give "Gold(Family)", with no space before the
  // parenthesis. In the history branch a null value is appended as the text "null".
  val planName = with(StringBuilder()) {
    if (optedDetails != null) {
      append(optedDetails.planName)
      append("(")
      append(optedDetails.enrolmentName)
      append(")")
    } else {
      append(historyDetails?.planDetail?.name)
      append("(")
      append(historyDetails?.enrolmentName)
      append(")")
    }
    toString()
  }
  Text(
    text = planName,
    color = SecondaryTextColor.title, modifier =
    Modifier.padding(16.dp, 0.dp),
    style = ThemeHolder.typography.subtitle1
  )
  // lives is inserted as given as the format argument of the string resource.
  val selctedLivesTxt =
    stringResource(
      R.string.you_have_selected_lives,
      lives
    )
  Text(
    text = selctedLivesTxt,
    style = ThemeHolder.typography.caption,
    color = SecondaryTextColor.subtitle,
    modifier = Modifier.padding(16.dp, 4.dp, 16.dp, 0.dp)
  )
}
