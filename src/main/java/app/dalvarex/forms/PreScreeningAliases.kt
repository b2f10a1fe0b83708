package app.dalvarex.forms

import app.network.error.AttachmentType
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

/** The pre-screening notice's own document: the job applicant's signature (the other is the acknowledgement). */
object DocType {
    val PRE_SCREENING_NOTICE = AttachmentType.JOB_APPLICANT_SIGN
}

/** The credential the pre-screening form shows, as its helpers read it. */
val PreScreeningFormFragment.credential: Credential
    get() = getCredential()

/** Whether the credential has expired, as the pre-screening binder reads it. */
val Credential.isExpiryExpired: Boolean
    get() = isExpiryExpired()

/** Row 21 (state conviction) unchecks row 20 (federal): the two exclude each other. */
typealias PreScreeningCheckListener2 = PreScreeningExclusiveCheckListener

/** Row 22 (veteran): any change re-evaluates the form. */
typealias PreScreeningToggleListener3 = PreScreeningToggleListener2

/** Release date picked on the pre-screening form: written into the release date field. */
class DateSelectedHandler(private val binding: app.databinding.ProfileFormBinding) : (String) -> Unit {
    override fun invoke(date: String) {
        binding.releaseDateInput.setText(date)
    }
}
