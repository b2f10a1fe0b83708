package app.network.error

/** The signed or scanned attachments the compliance forms upload; name() is sent as the document type. */
enum class AttachmentType {
    ATTESTATION_PRIOR_SCREENING,
    ATTESTATION_SIGNATURE,
    EXEMPTION_DECISION_DOCUMENT,
    HEPB_CONSENT_SIGNATURE,
    HIPAA_ACKNOWLEDGEMENT_SIGNATURE,
    HIPAA_CONSENT_SIGNATURE,
    JOB_APPLICANT_SIGN,
    PRESCREENING_ACKNOWLEDGEMENT_SIGN,
    PRIVACY_POLICY_SIGNATURE,
}
