package app.dalvarex.forms

import app.network.error.AttachmentType

/** Makes [type] the attachment the next picked file or drawn signature is uploaded as. */
fun ComplianceViewModel.selectAttachmentType(type: AttachmentType) {
    selectedDocType = type
}
