/*
 * Gives the screen an object-scoped name for the package-level enrolmentSection composable,
 * passing every argument through unchanged and in order, so a change to the form's parameters has
 * to be made in both signatures.
 */
package app.banking.benefits

import androidx.compose.runtime.Composable
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.data.model.OptedBenefitDetails

/** The change-enrolment form (EnrolmentComponents.kt), under the names its screen passes its parts by. */
object EnrolmentComponents {
    @Composable
    fun enrolmentSection(
        planOptedDetails: OptedBenefitDetails,
        options: List<EnrolmentOption>?,
        viewModel: EnrolmentViewModel,
        showMsg: (Int) -> Unit,
        onUserStatusChanged: (Boolean) -> Unit,
        onSelectRelation: (String) -> Unit
    ) = app.banking.benefits.enrolmentSection(planOptedDetails, options, viewModel, showMsg, onUserStatusChanged, onSelectRelation)
}
