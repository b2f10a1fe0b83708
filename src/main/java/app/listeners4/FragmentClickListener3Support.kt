/*
 * Forwards the names used by one listener's branches to the real members. These are a filter flag
 * stored in the auth view model's refresh flag, the filter adapter's selection, a timestamp
 * reformat, two HIPAA date inputs, and the HIPAA form's submit call and builder.
 */
package app.listeners4

import app.auth.AuthViewModel
import app.dalvarex.forms.ComplianceViewModel
import app.databinding.HipaaFormBinding
import app.network.error.DateTimeUtils
import com.pelnora.melvovan.data.model.HipaaComplianceForm
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.FilterStatusAdapter

// FragmentClickListener3's names for the members its branches use.

/** Profile filter applied: the filter icon shows as coloured. */
internal var AuthViewModel.filterEnabled: Boolean
    get() = refreshRequested
    set(value) { refreshRequested = value }

internal val FilterStatusAdapter.selected get() = selectedItems

/**
 * Goes through DateTimeUtils' cached formatters, so like any other call it resets their time zone
 * and may replace their pattern.
 */
internal fun DateTimeUtils.formatTimestamp(timestamp: String, outputFormat: String?, inputFormat: String, useUTC: Boolean) =
    reformatTimestamp(timestamp, outputFormat, inputFormat, useUTC)

internal val HipaaFormBinding.acknowledgementDateInput get() = dateTi
internal val HipaaFormBinding.consentDateInput get() = date2Ti

/** Sends the HIPAA form. */
internal fun ComplianceViewModel.update(hipaaComplianceForm: HipaaComplianceForm) = submitForms(hipaa = hipaaComplianceForm)

/**
 * The six strings are mapped onto the form by name, so acknowledgment fills
 * acknowledgementSignature and hipaaConsentFileName fills consentSignatureName.
 */
internal fun HipaaComplianceForm(
    acknowledgementDate: String, acknowledgment: String, acknowledgmentName: String,
    consentDate: String, hipaaConsentSignature: String, hipaaConsentFileName: String
) = HipaaComplianceForm(
    acknowledgementDate, acknowledgementSignature = acknowledgment, acknowledgementSignatureName = acknowledgmentName,
    consentDate = consentDate, consentSignature = hipaaConsentSignature, consentSignatureName = hipaaConsentFileName
)
