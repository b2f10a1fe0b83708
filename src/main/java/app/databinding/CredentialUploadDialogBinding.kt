package app.databinding

/** The credential upload sheet's binding under the name its state handlers use. */
typealias CredentialUploadDialogBinding = CredentialUploadBinding
