package app.dalvarex.forms

/**
 * The compliance forms' view model under the name the attestation form and the upload/submit
 * helpers use.
 */
typealias CredentialFormViewModel = ComplianceViewModel
