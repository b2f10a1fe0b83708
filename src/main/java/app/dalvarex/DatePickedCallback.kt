/*
 * Converts an epoch-millisecond selection into two formatted date strings on the credential upload
 * dialog. The day-first one goes to the view model and the month-first one to the date label, then
 * the save button state is refreshed.
 */
package app.dalvarex

import app.network.error.DateTimeUtils
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import java.util.Date

class DatePickedCallback(val fragment: CredentialUploadDialogFragment) : (Long) -> Unit {
    override fun invoke(selection: Long) {
            val date = Date()
            date.time = selection
            fragment.viewModel.selectedDate = DateTimeUtils.formatDate(date, "d MMM yyyy", false)
            val s1 = DateTimeUtils.formatDate(date, "MMM d, yyyy", false)
            fragment.binding?.tvDate?.text = s1
            // Called last, once the view model already holds the new date.
            CredentialUploadDialogFragment.updateSaveButtonState(fragment)
    }

    /** Untyped picker selection (a Long of epoch millis); anything else is ignored. */
    operator fun invoke(selection: Any?) {
        (selection as? Long)?.let { invoke(it) }
    }
}
