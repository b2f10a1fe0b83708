/*
 * Builds the enrolment-options Compose UI for the change-enrolment screen. It passes the
 * fragment's nav args, its view model and the given options into the shared enrolment section,
 * with small handler objects wired to messages, toggle changes and relation picks.
 */
package app.banking.benefits

import androidx.compose.runtime.Composable
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class EnrollmentOptionsContent(
    private val fragment: ChangeEnrollmentOptionFragment,
    private val enrolmentOptions: List<EnrolmentOption>,
) {
    @Composable
    fun Content() {
        EnrolmentComponents.enrolmentSection(
            planOptedDetails = fragment.args.planOptedDetails,
            options = enrolmentOptions,
            viewModel = fragment.viewModel,
            showMsg = SnackbarMessageObserver(fragment),
            onUserStatusChanged = EnrollmentToggleHandler(fragment),
            onSelectRelation = RelationSelectedHandler(fragment),
        )
    }
}
