package app.network.error

/**
 * The compliance form being filled in (ComplianceViewModel.currentFlow); name() is sent as the
 * upload's flow. The companion names are the same forms under their credential form keys.
 */
enum class ComplianceType {
    HIPAA_COMPLIANCE,
    ATTESTATION_COMPLIANCE,
    PREVIOUS_EMPLOYMENT_FORM,
    CARE_PROVIDER_EMPLOYMENT,
    PRE_SCREENING,
    PRIVACY_POLICY,
    HEP_CERTIFICATION;

    companion object {
        val HIPAA_CERTIFICATION = HIPAA_COMPLIANCE
        val PRE_SCREENING_NOTICE = PRE_SCREENING
        val PRIVACY_POLICY_ACKNOWLEDGEMENT = PRIVACY_POLICY
        val BACKGROUND_SCREENING = CARE_PROVIDER_EMPLOYMENT
    }
}
