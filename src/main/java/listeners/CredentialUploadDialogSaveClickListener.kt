package listeners

/** The upload sheet's save button: norvilix.ActionClickListener's upload-sheet branch (any kind past 3). */
typealias CredentialUploadDialogSaveClickListener = norvilix.ActionClickListener
