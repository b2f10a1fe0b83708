/*
 * Submits one filled compliance form for the view model's current credential. It marks the upload
 * status busy, serialises the first non-null form to JSON and sends it under the first document's
 * id. It then restores the status, and either marks the credential PENDING or publishes the error
 * with a retry.
 */
package app.dalvarex.forms

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import com.melvovan.nurseapp.R
import com.google.gson.Gson
import com.pelnora.melvovan.data.model.AttestationComplianceForm
import com.pelnora.melvovan.data.model.CareProviderForm
import com.pelnora.melvovan.data.model.HepBComplianceForm
import com.pelnora.melvovan.data.model.HipaaComplianceForm
import com.pelnora.melvovan.data.model.PreScreeningNoticeForm
import com.pelnora.melvovan.data.model.PrivacyPolicyForm
import com.pelnora.melvovan.utils.Constants
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CredentialFormViewModel.submitCredential(
    attestationForm: AttestationComplianceForm?,
    hepBForm: HepBComplianceForm?,
    privacyPolicyForm: PrivacyPolicyForm?,
    hipaaForm: HipaaComplianceForm?,
    careProviderForm: CareProviderForm?,
    preScreeningForm: PreScreeningNoticeForm?
) {
    // When all six forms are null there is nothing to send, so the status is never touched.
    if (attestationForm == null && hepBForm == null && privacyPolicyForm == null && hipaaForm == null && careProviderForm == null && preScreeningForm == null) {
        return
    }

    _uploadStatus.value = Constants.Variant.SecondVariant

    val credential = _credentialLiveData.value
    // The id comes from the first documentData entry, and a null credential, list or id gives an
    // empty string.
    val id = credential?.documentData?.get(0)?.id.orEmpty()

    // Only one form is sent, the first non-null in this fixed order: passing both hipaaForm and
    // careProviderForm sends only hipaaForm.
    val obj = attestationForm ?: hepBForm ?: privacyPolicyForm ?: hipaaForm ?: careProviderForm ?: preScreeningForm

    val json = Gson().toJson(obj)
    val requestBody = json?.toRequestBody("text/plain".toMediaTypeOrNull())

    val result = repository.submitForm(id, requestBody)
    // The status is reset to FirstVariant before the result is examined, so it happens on both
    // success and error.
    _uploadStatus.value = Constants.Variant.FirstVariant
    when (result) {
        is Result.Success -> {
            val response = result.data
            val credRef = _credentialLiveData
            val oldCred = credRef.value!!
            val modifiedCred = oldCred.copy(status = "PENDING")
            // Every document on the modified credential takes the response's formData, or an empty
            // map when there is none. Setup runs and completed docs are cleared before the new
            // value is published.
            modifiedCred.documentData?.forEach {
                it.formData = response.formData ?: emptyMap()
            }
            modifiedCred.setup()
            _completedDocs.clear()
            credRef.value = modifiedCred
            _progress.value = R.string.form_submitted_successfully
        }
        is Result.Error -> {
            // Retrying submits the same forms again
            result.exception.retryAction = {
                viewModelScope.launch {
                    submitCredential(
                        attestationForm,
                        hepBForm,
                        privacyPolicyForm,
                        hipaaForm,
                        careProviderForm,
                        preScreeningForm
                    )
                }
            }
            _errors.value = result.exception
        }
    }
}
