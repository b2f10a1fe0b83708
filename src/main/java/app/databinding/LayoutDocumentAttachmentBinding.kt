package app.databinding

/** An attachment upload section under the name the attestation form uses. */
typealias LayoutDocumentAttachmentBinding = DocumentSectionBinding
