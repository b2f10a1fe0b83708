package app.home.actions

import app.dalvarex.CredentialUploadScreen
import app.dalvarex.DocumentAdapter
import com.pelnora.melvovan.data.model.DocumentData

// The credential document list's state and callbacks, under the names the row click listeners use.

internal val DocumentAdapter.isReadOnly: Boolean get() = readOnly

/** Whether an uploaded document may be replaced (the adapter's edit mode). */
internal val DocumentAdapter.canReupload: Boolean get() = isEditable

internal fun CredentialUploadScreen.onUploadClicked(data: DocumentData, index: Int, isRetryFile: Boolean) =
    onDocumentSelected(data, index, isRetryFile)
