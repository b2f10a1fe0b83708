/*
 * Removes one reference from a document row when its remove control is tapped. It then submits a
 * copied list to the adapter and revalidates the documents against it.
 */
package app.dalvarex

import android.view.View

class ReferenceRemoveClickListener(
    private val adapter: DocumentAdapter,
    private val holder: DocumentAdapter.ReferenceViewHolder
) : View.OnClickListener{

    override fun onClick(view: View) {
        // The view tag holds the index of the reference to drop; an untagged view removes index 0.
        val indexToRemove = view.tag as? Int ?: 0
        val bindingPosition = holder.bindingAdapterPosition

        // Work on copies so the submitted list differs from the current one
        val list = adapter.currentList.map { it.copy() }.toMutableList()
        val references = list[bindingPosition].referenceData?.toMutableList()
        // If the row has no reference list, references is null and nothing is removed, but the
        // list is still resubmitted.
        references?.removeAt(indexToRemove)
        list[bindingPosition].referenceData = references
        
        adapter.submitList(list)
        adapter.validateDocuments(list)
    }

}
