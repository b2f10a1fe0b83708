/*
 * Handles a click on an upload row: it always hides the row's retry icon, then, unless the adapter
 * is read-only, sends the listener the document, its current adapter position and whether it has a
 * retryFile.
 */
package app.dalvarex

import android.view.View
import com.pelnora.melvovan.data.model.DocumentData
import app.databinding.UploadContainerBinding

class DocumentClickListener(
    val binding: UploadContainerBinding, val adapter: DocumentAdapter,
    val documentData: DocumentData, val viewHolder: DocumentAdapter.UploadViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.uploadRow.retryIcon.visibility = View.GONE
        if (!adapter.readOnly)
            adapter.listener.onDocumentClicked(
                documentData,
                viewHolder.bindingAdapterPosition,
                documentData.retryFile != null
            )
    }
}
