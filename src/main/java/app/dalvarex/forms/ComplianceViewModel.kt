package app.dalvarex.forms

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.AttachmentType
import app.network.error.ComplianceType
import app.network.error.SingleLiveEvent
import app.network.error.getMimeType
import com.pelnora.melvovan.data.model.AttestationComplianceForm
import com.pelnora.melvovan.data.model.CareProviderForm
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.data.model.CredentialFormAttachment
import com.pelnora.melvovan.data.model.HepBComplianceForm
import com.pelnora.melvovan.data.model.HipaaComplianceForm
import com.pelnora.melvovan.data.model.PreScreeningNoticeForm
import com.pelnora.melvovan.data.model.PrivacyPolicyForm
import com.pelnora.melvovan.utils.Constants
import com.melvovan.nurseapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ComplianceViewModel(
    internal val repository: ApiService
) : ViewModel() {

    /**
     * Every state carries its docType so an observer can match the update to its document.
     */
    sealed class DocState {
        abstract val docType: AttachmentType

        data class DocError(
            override val docType: AttachmentType,
            val error: ApiError,
            val fileName: String
        ) : DocState()

        data class DocLoading(
            override val docType: AttachmentType,
            val progress: Int,
            val fileName: String
        ) : DocState()

        data class DocUploadSuccess(
            override val docType: AttachmentType,
            val doc: CredentialFormAttachment
        ) : DocState()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var fileUri: Uri
    internal val credentialLiveData = SingleLiveEvent<Credential>()
    internal var selectedDocType = AttachmentType.EXEMPTION_DECISION_DOCUMENT

    internal val fileMap = mutableMapOf<AttachmentType, File>()


    /**
     * Only key presence matters here, because isRequiredSigned checks containsKey and never reads
     * the values.
     */
    internal val completedDocs = mutableMapOf<AttachmentType, CredentialFormAttachment>()

    internal var currentFlow = ComplianceType.ATTESTATION_COMPLIANCE

    internal val _uploadStatus = SingleLiveEvent<Constants.Variant>()
    internal val uploadStatus: LiveData<Constants.Variant> = _uploadStatus

    private val _docState = SingleLiveEvent<DocState>()
    internal val mutableDocState get() = _docState
    internal val _credentialLiveData get() = credentialLiveData
    internal val docState: LiveData<DocState> = _docState

    internal val _errors = SingleLiveEvent<ApiError>()

    private val _updateProgress = SingleLiveEvent<Int>()

    /** Success message (string id) after a submit, and submit/upload errors, as the forms observe them. */
    internal val mutableProgress: LiveData<Int> get() = _updateProgress
    internal val mutableErrors: LiveData<ApiError> get() = _errors

    fun submitForms(
        attestation: AttestationComplianceForm? = null,
        hepB: HepBComplianceForm? = null,
        privacy: PrivacyPolicyForm? = null,
        hipaa: HipaaComplianceForm? = null,
        careProvider: CareProviderForm? = null,
        preScreening: PreScreeningNoticeForm? = null,
    ) {
        // All forms go in one request, and the ones not passed stay null.
        viewModelScope.launch {
            val submitData = repository.submitCredential(
                attestationComplianceForm = attestation,
                hepBComplianceForm = hepB,
                privacyPolicyForm = privacy,
                hipaaComplianceForm = hipaa,
                careProviderForm = careProvider,
                preScreeningNoticeForm = preScreening
            )
            when (submitData) {
                is ApiResult.Error -> {
                    _errors.value = submitData.exception
                }

                is ApiResult.Success -> {
                    // The form is now under review; the screen shows the success dialog.
                    credentialLiveData.value?.let { credentialLiveData.value = it.copy(status = "PENDING") }
                    _updateProgress.value = R.string.form_submitted_successfully
                }
            }
        }
    }

    internal fun isRequiredSigned(doc: AttachmentType): Boolean = isRequiredSigned(arrayOf(doc))

    // Checks the given docs, or the signatures the current flow requires when none are given.
    internal fun isRequiredSigned(
        docs: Array<AttachmentType>?,
    ): Boolean {
        // A non-null array takes priority over the flow rules, and an empty array counts as signed
        // because all() is true on no elements. Only a null array falls through to the currentFlow
        // check.
        val check = docs?.all { doc ->
            completedDocs.containsKey(doc)
        } ?: when (currentFlow) {
            ComplianceType.HIPAA_COMPLIANCE -> {
                completedDocs.containsKey(AttachmentType.HIPAA_ACKNOWLEDGEMENT_SIGNATURE) && completedDocs.containsKey(
                    AttachmentType.HIPAA_CONSENT_SIGNATURE
                )
            }

            ComplianceType.ATTESTATION_COMPLIANCE -> {
                completedDocs.containsKey(AttachmentType.EXEMPTION_DECISION_DOCUMENT) && completedDocs.containsKey(
                    AttachmentType.ATTESTATION_SIGNATURE
                )
            }

            // These flows need no signature, so they always count as signed.
            ComplianceType.PREVIOUS_EMPLOYMENT_FORM -> true
            ComplianceType.CARE_PROVIDER_EMPLOYMENT -> true
            ComplianceType.PRE_SCREENING -> {
                completedDocs.containsKey(AttachmentType.JOB_APPLICANT_SIGN) &&
                        completedDocs.containsKey(AttachmentType.PRESCREENING_ACKNOWLEDGEMENT_SIGN)
            }

            ComplianceType.PRIVACY_POLICY -> {
                completedDocs.containsKey(AttachmentType.PRIVACY_POLICY_SIGNATURE)
            }

            ComplianceType.HEP_CERTIFICATION -> {
                completedDocs.containsKey(AttachmentType.HEPB_CONSENT_SIGNATURE)
            }
        }
        return check
    }


    /** Retry of a failed upload: makes [type] the current attachment and uploads its file again. */
    fun selectAttachment(type: AttachmentType) {
        selectedDocType = type
        uploadDocument(type)
    }

    fun retryUpload(type: AttachmentType) = selectAttachment(type)

    /** Uploads [file] as the [type] attachment (e.g. a signature drawn on SignatureActivity). */
    fun uploadFile(file: File, type: AttachmentType) {
        selectedDocType = type
        fileMap[type] = file
        uploadFile(file, file.name.getMimeType(true))
    }

    internal fun uploadDocument(docType: AttachmentType) {
        // If no file is stored for this type, nothing is uploaded and no state is emitted.
        fileMap[docType]?.let {
            uploadFile(it, it.name.getMimeType(true))
        }
    }

    internal fun uploadFile(file: File, mimeType: String?) {
        // Runs on the main thread, because the upload publishes LiveData values (the repository
        // call is main-safe). The work is tied to viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            uploadAttachment(this@ComplianceViewModel, file, mimeType.orEmpty())
        }
    }

    /** Agencies ticked on the attestation form. */
    internal val selectedAgencies = mutableSetOf<app.network.error.AttestationType>()

    fun updateAgency(type: app.network.error.AttestationType, isChecked: Boolean) {
        if (isChecked) selectedAgencies.add(type) else selectedAgencies.remove(type)
    }

    /**
     * The attestation form to send: the attestation screen's save listener (ActionClickListener3)
     * builds it from the form's fields and uploaded documents, then calls submitAttestation.
     */
    var attestationForm: com.pelnora.melvovan.data.model.AttestationComplianceForm? = null

    fun submitAttestation() {
        attestationForm?.let { submitForms(attestation = it) }
    }

    /** Upload of a picked or scanned file with its mime type, as the attestation screen calls it. */
    fun uploadDocument(file: File, fileType: String?) = uploadFile(file, fileType)

    /** Single-form submit, named as the privacy policy screen calls it. */
    fun submitForms(privacyPolicyForm: PrivacyPolicyForm) = submitForms(privacy = privacyPolicyForm)

    /** Single-form submit, named as the HepB screen calls it. */
    fun submitForms(hepBForm: HepBComplianceForm) = submitForms(hepB = hepBForm)

    /** Single-form submit, named as the pre-screening save listener calls it. */
    fun submitForm(preScreeningNoticeForm: PreScreeningNoticeForm) = submitForms(preScreening = preScreeningNoticeForm)

    /**
     * The error screen's button: the form comes back (a finished upload state, which hides the
     * error screen) and the failed request, if it left a retry, runs again.
     */
    fun dismissError(e: ApiError) {
        _uploadStatus.value = Constants.Variant.FirstVariant
        e.retry()
    }

    /** Names used by submitCredential for the stored attachments and the success message event. */
    internal val _completedDocs get() = completedDocs
    internal val _progress get() = _updateProgress
}
