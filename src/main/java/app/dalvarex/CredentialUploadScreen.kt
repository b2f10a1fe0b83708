package app.dalvarex

import com.pelnora.melvovan.data.model.ContactInfo
import com.pelnora.melvovan.data.model.DocumentData

/** What the upload sheet's document list reports to the sheet (CredentialUploadListener). */
interface CredentialUploadScreen {
    fun onLoadDocument(index: Int, docId: String)
    fun onDocumentSelected(data: DocumentData, index: Int, isRetryFile: Boolean)
    fun onNoExpiryChanged(checked: Boolean)
    fun onReferenceClick(index: Int, addedReferences: List<ContactInfo>)
    /** Whether every document row is complete (uploaded, typed or referenced). */
    fun onDocumentsValidated(valid: Boolean)
    /** A row's remove tapped: document [docId] is deleted and row [index] emptied. */
    fun onRemoveClicked(index: Int, docId: String)

    /** A row's document tapped; the same as [onDocumentSelected]. */
    fun onDocumentClicked(data: DocumentData, index: Int, isRetryFile: Boolean) = onDocumentSelected(data, index, isRetryFile)

    /** A reference row tapped; the same as [onReferenceClick]. */
    fun onReferenceSelected(index: Int, addedReferences: List<ContactInfo>) = onReferenceClick(index, addedReferences)
}
