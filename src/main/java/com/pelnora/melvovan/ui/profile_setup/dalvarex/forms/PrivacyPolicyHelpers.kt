package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import app.dalvarex.forms.ComplianceViewModel.DocState
import app.network.error.AttachmentType
import com.pelnora.melvovan.data.model.CredentialFormAttachment

/** The document this state delivered for [type]: set only by a finished upload of that type. */
operator fun DocState.get(type: AttachmentType): CredentialFormAttachment? =
    (this as? DocState.DocUploadSuccess)?.takeIf { it.docType == type }?.doc
