/*
 * Applies document upload events to the fragment's document list. Each ValueHolder is consumed
 * once: the first delivery sets handled, and any later delivery of the same holder is ignored. For
 * loading, error and success events, the handler copies every item of the adapter's current list,
 * edits the item at the event's index and submits the copied list. This way the adapter compares
 * new objects with the old ones instead of objects it already holds. A delete event instead resets
 * the item through the adapter.
 */
package app.dalvarex

import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import app.network.error.ValueHolder

class DocumentStateHandler(private val fragment: CredentialUploadDialogFragment) : (ValueHolder<@JvmSuppressWildcards DocUploadEvent>) -> Unit {

    override fun invoke(j1: ValueHolder<DocUploadEvent>) {
        val o1 = when {
            j1.handled -> null
            else -> {
                j1.handled = true
                j1.value
            }
        }
        // An event that was already handled ends the call here.
        val q = o1 ?: return
        when {
            // Empty events change nothing.
            q is DocUploadEvent.EmptyDocUploadEvent -> {
            }
            q is DocUploadEvent.DocUploadLoading -> {
                fragment.documentRvAdapter.run {
                    val list = currentList.map { it.copy() }
                    // The event's index must lie inside the current list; otherwise list[c]
                    // throws.
                    val c = q.index
                    // While upload progress is shown, editing is locked, the file is kept and any
                    // earlier retry text is cleared.
                    list[c].loading = q.progress
                    list[c].isEditEnabled = false
                    list[c].retryFile = q.file
                    list[c].retryText = null
                    submitList(list)
                }
            }
            q is DocUploadEvent.DocUploadError -> {
                fragment.documentRvAdapter.run {
                    val list = currentList.map { it.copy() }
                    val c = q.index
                    // An error keeps the file next to the feedback text, turns editing back on and
                    // clears the progress value.
                    list[c].retryText = q.feedback
                    list[c].retryFile = q.file
                    list[c].isEditEnabled = true
                    list[c].loading = null
                    submitList(list)
                }
            }
            q is DocUploadEvent.DocUploadSuccess -> {
                fragment.documentRvAdapter.run {
                    val list = currentList.map { it.copy() }
                    val d = q.index
                    // A success stores the uploaded name, text and thumbnail, and clears the
                    // progress, retry file and retry text.
                    list[d].uploadData = q.docName
                    list[d].textData = q.text
                    list[d].uploadThumbnail = q.uploadThumbnail
                    list[d].isEditEnabled = true
                    list[d].loading = null
                    list[d].retryFile = null
                    list[d].retryText = null
                    submitList(list)
                    // Validation runs on the local list and not on currentList, because submitList
                    // may apply the new list only after its diff finishes.
                    validateDocuments(list)
                }
            }
            q is DocUploadEvent.DocDeleteSuccess -> {
                fragment.documentRvAdapter.resetItem(q.index)
            }
        }
    }
}
