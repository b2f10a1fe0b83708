/*
 * Handles taps on reference chips in one document row of the adapter, and ignores every tap while
 * the adapter is read-only. Each chip's tag is its index into the document's reference list. A tag
 * at or past the end of that list, or an empty list, hands the row position and the references to
 * the adapter's listener. Otherwise each chip in the group is recoloured, the tapped one is
 * highlighted, and its relation, name, email and mobile are copied into the form fields.
 */
package app.dalvarex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DocumentData

import app.databinding.AddReferencesBinding
import app.network.error.setTextColorRes
import app.network.error.setTintColor

class ReferenceItemSelectListener(
    private val adapter: DocumentAdapter,
    private val documentData: DocumentData,
    private val holder: DocumentAdapter.ReferenceViewHolder,
    private val binding: AddReferencesBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!adapter.readOnly) {
            // Both checks pass only when the list is non-null and holds at least one entry.
            if (!documentData.referenceData.isNullOrEmpty() && documentData.referenceData?.isNotEmpty() == true) {
                // A view without an Int tag counts as index 0.
                val posIdentify: Int = view.tag as? Int ?: 0
                // A tag equal to or beyond the size, for example 3 with three references, is not
                // an existing reference, so the listener gets the row position and the whole list.
                if (posIdentify >= documentData.referenceData?.size ?: 0) {
                    adapter.listener.onReferenceSelected(
                        holder.bindingAdapterPosition,
                        documentData.referenceData ?: emptyList()
                    )
                } else {
                    // Highlight the tapped reference, show its details and reset the other ones
                    for (refView in binding.referenceViewGroup.children) {
                        // Untagged chips fall back to 0, so they are styled like the first
                        // reference.
                        val newPos: Int = refView.tag as? Int ?: 0
                        refView.findViewById<LinearLayout>(R.id.initialsContainer).let { iv ->
                            val initialsTv = refView.findViewById<TextView>(R.id.initialsTv)
                            val nameTv = refView.findViewById<TextView>(R.id.nameTv)
                            if (newPos == posIdentify) {
                                iv.setTintColor(R.color.colorPrimaryVariant)
                                nameTv.setTextColorRes(R.color.colorPrimaryVariant)
                                initialsTv.setTextColorRes(R.color.colorWhite)
                                // posIdentify is below the list size on this path, so each get
                                // finds an entry.
                                binding.relationField.input.setText(documentData.referenceData?.get(posIdentify)?.relation)
                                binding.nameField.input.setText(documentData.referenceData?.get(posIdentify)?.name)
                                binding.emailField.input.setText(documentData.referenceData?.get(posIdentify)?.email)
                                binding.mobileField.input.setText(documentData.referenceData?.get(posIdentify)?.mobile)
                            } else if (newPos < (documentData.referenceData?.size ?: 0)) {
                                // Only chips whose tag lies inside the list are reset; a chip
                                // tagged at or past the size keeps its colours.
                                iv.setTintColor(R.color.colorSecondary)
                                nameTv.setTextColorRes(R.color.colorSecondaryText)
                                initialsTv.setTextColorRes(R.color.colorSecondaryText)
                            }
                        }
                    }
                }
            } else {
                // With no references, any tap reports the row position together with an empty
                // list.
                adapter.listener.onReferenceSelected(
                    holder.bindingAdapterPosition,
                    emptyList()
                )
            }
        }
    }
}
