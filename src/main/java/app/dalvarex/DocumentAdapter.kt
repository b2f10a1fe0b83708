/*
 * Shows a list of required documents as file upload rows, text input rows or reference rows, and
 * reports to the host screen whether every one is complete. Each DocumentData item's docType picks
 * the view type, onCreateViewHolder builds the matching holder, and onBindViewHolder draws the row
 * from the item's upload, loading, retry and reference fields plus the adapter-wide status,
 * isEditable and readOnly values. Changes are made on copied lists passed to submitList, and
 * validateDocuments then folds every item into one flag for the host's onDocumentsValidated. The
 * status, hint, isEditable and inputText fields are shared by all rows, so they should be set
 * before the list is bound or validated.
 */
package app.dalvarex

import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.pelnora.melvovan.data.model.DocumentData
import app.auth.phone.ClickRouter
import app.databinding.AddReferencesBinding
import app.databinding.ReferenceItemBinding
import app.databinding.TextInputBinding
import app.databinding.TitleSubtitleLinearBinding
import app.databinding.UploadContainerBinding
import app.home.actions.ShiftBreakClickListener
import app.home.actions.ShiftClickListener
import app.network.error.setTextColorRes
import app.network.error.setTintColor
import java.util.Locale

/**
 * readOnly is fixed at construction; it turns validation off, greys the upload row's icon and
 * labels, and keeps text inputs disabled whatever the status.
 */
class DocumentAdapter(host: CredentialUploadScreen, val readOnly: Boolean) :
    ListAdapter<DocumentData, RecyclerView.ViewHolder>(
        DiffCallback()
    ) {
    /**
     * The host screen also receives every validation result through onDocumentsValidated.
     */
    val listener: CredentialUploadScreen = host
    /**
     * Compared with "REJECTED" and "UNAVAILABLE", which unlock editing in rows and make text
     * documents validate against inputText.
     */
    var status: String? = null
    var label: String? = null
    /**
     * Applied as the hint of every text input row.
     */
    var hint: String? = null
    /**
     * When true, rows stay editable and show their delete buttons whatever the status is.
     */
    var isEditable = false
    /**
     * The text that the length check in validateDocuments measures; the same value is tested for
     * every text document in the list.
     */
    var inputText: String = ""
    /** The file a read-only text row downloads when tapped; none means the tap does nothing. */
    var fileUrl: String? = null
    /** The document in row [position]; public for the sheet's save button. */
    public override fun getItem(position: Int): DocumentData = super.getItem(position)
    /** After a document is deleted: its row goes back to empty and the list is validated again. */
    fun resetItem(index: Int) {
        // Items are copied before being changed so the old list keeps its values; changing the
        // existing objects would make the diff compare each item with an identical copy of itself,
        // and the row would not be redrawn.
        val list = currentList.map { it.copy() }
        list[index].uploadData = null
        list[index].uploadThumbnail = null
        list[index].textData = null
        list[index].retryFile = null
        list[index].retryText = null
        list[index].loading = null
        // submitList applies the new list after its diff runs, so validation is handed the new
        // list directly instead of reading currentList, which may still hold the old items.
        submitList(list)
        validateDocuments(list)
    }

    /**
     * Passing null checks the adapter's current list. In read-only mode it returns at once, so
     * onDocumentsValidated is never called.
     */
    fun validateDocuments(currentList: List<DocumentData>?) {
        if (readOnly) return
        val refCurrentList = currentList ?: getCurrentList()
        // Starts true and is ANDed with each item, so an empty list reports true and one
        // incomplete document makes the whole result false.
        var flag = true
    
        for (data in refCurrentList) {
            val refData = data.referenceData
            // With both bounds set the length must fall inside them: for minLength 3 and maxLength
            // 10, "ab" fails and "abcd" passes. Without both bounds, any non-blank text passes.
            val refInput =
                if (data.minLength != null && data.maxLength != null) (inputText.length >= data.minLength!! && inputText.length <= data.maxLength!!) else !inputText.isBlank()
            flag = flag && when (data.docType) {
                // An upload document counts only once uploadData is set; a loading or retry state
                // does not.
                UPLOAD -> {
                    data.uploadData != null
                }
                TEXT -> {
                    // For rejected or unavailable documents the typed inputText decides; otherwise
                    // a saved textData value is required.
                    if (status == "REJECTED" || status == "UNAVAILABLE")
                        refInput
                    else
                        data.textData != null
                }
                // A reference document needs exactly referenceCount entries: with a count of 2,
                // one entry fails and two pass, and a null count always fails. Any other docType
                // makes the whole list invalid.
                REFERENCE -> !refData.isNullOrEmpty() && data.referenceCount != null && refData.size == data.referenceCount
                else -> false
            }
        }
        listener.onDocumentsValidated(flag)
    }

    /**
     * These numbers must match the cases in onCreateViewHolder; an unknown docType gets 3, which
     * is built as an upload row.
     */
    override fun getItemViewType(position: Int) = getItem(position).run {
        when (docType) {
            UPLOAD -> 0
            TEXT -> 1
            REFERENCE -> 2
            else -> 3
        }
    }

    // Clears the entered or uploaded data of one document and resubmits a copied list
    fun resetDocument(position: Int) {
        // Unlike resetItem, this also turns isEditEnabled off but leaves uploadThumbnail as it
        // was.
        val list = currentList.map { it.copy() }
        list[position].uploadData = null
        list[position].textData = null
        list[position].isEditEnabled = false
        list[position].retryFile = null
        list[position].retryText = null
        list[position].loading = null
        submitList(list)
        validateDocuments(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val document = getItem(position)
        when (holder) {
            is UploadViewHolder -> {
                val documentUpload = holder.binding
                val row = documentUpload.uploadRow
              
                // The states are checked in order: uploadData first, then loading, then retryText,
                // and otherwise the empty scan state. A finished upload therefore wins over a
                // leftover progress value.
                if (document.uploadData != null)//doc uploaded
                {
                    row.retry.visibility = View.GONE
                    row.scanGroup.visibility = View.GONE
                    row.uploadedGroup.visibility = View.VISIBLE
                    row.uploadingGroup.visibility = View.GONE
                   
                    val thumbnail = document.uploadThumbnail
                    if (thumbnail != null) {
                        // images show a thumbnail, documents the uploaded group
                        row.thumbnailGroup.visibility =
                            if (document.isTypeDoc()) View.GONE else View.VISIBLE
                        
                        row.uploadedGroup.visibility =
                            if (document.isTypeDoc()) View.VISIBLE else View.GONE

                        if (!document.isTypeDoc()) {
                            // Glide shows the placeholder drawable in the thumbnail view until the
                            // image has loaded.
                            Glide.with(row.thumbnail)
                                .load(thumbnail).placeholder(R.drawable.ic_credential_placeholder).into(row.thumbnail)
                        }
                    }
                        

                } else if (document.loading != null)//doc uploading
                {
                    row.thumbnailGroup.visibility = View.GONE

                    row.retry.visibility = View.GONE
                    row.uploadingGroup.visibility = View.VISIBLE
                    row.uploadedGroup.visibility = View.VISIBLE
                    row.scanGroup.visibility = View.GONE

                    // The loading value drives both the progress bar and the percent text, which
                    // is formatted through the percent_placeholder string.
                    document.loading?.let { progress ->

                        row.progress.text = row.progress.context.getString(R.string.percent_placeholder, progress)
                        row.progressBar.progress = progress
                    }
                } else if (document.retryText != null) // re-upload
                {
                    // A retry text with no upload and no progress shows the retry button next to
                    // the uploaded group.
                    row.thumbnailGroup.visibility = View.GONE

                    row.uploadedGroup.visibility = View.VISIBLE
                    row.retry.visibility = View.VISIBLE
                    row.uploadingGroup.visibility = View.GONE
                    row.scanGroup.visibility = View.GONE
                } else {//add i9
                    row.thumbnailGroup.visibility = View.GONE

                    row.uploadingGroup.visibility = View.GONE
                    row.uploadedGroup.visibility = View.GONE
                    row.deleteUploaded.visibility = View.GONE
                    row.retry.visibility = View.GONE
                    row.scanGroup.visibility = View.VISIBLE
                }
                // Read-only rows switch to the plain upload icon and the secondary text colour for
                // the scan label and the format hint.
                if (readOnly) {
                    row.upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            documentUpload.rootLayout.context,
                            R.drawable.ic_upload
                        )
                    )
                    row.scanLabel.setTextColor(ContextCompat.getColor(
                        documentUpload.rootLayout.context,
                        R.color.colorSecondaryText
                    ))
                    row.supportedFormats.setTextColor(
                        ContextCompat.getColor(
                            documentUpload.rootLayout.context,
                            R.color.colorSecondaryText
                        )
                    )
                }
                row.fileName.text = document.fileName
                row.scanLabel.text = document.subTypes
                // The format hint is filled with the document's accepted upload types and its
                // maximum size.
                row.supportedFormats.text = row.supportedFormats.context.getString(
                    R.string.support_image_format_msg, document
                        .uploadTypeString, document
                        .maxSize
                )


                val delete = row.deleteUploaded
                val uploadedThumbnail = document.uploadData
                val btnDeleteThumb = row.deleteThumbnail
                // With nothing uploaded, only the document delete button can show, and only when a
                // retryFile exists. With an upload, editing must be allowed by isEditEnabled,
                // REJECTED status or isEditable; document types then get the delete button and
                // other types the thumbnail delete button.
                if (uploadedThumbnail == null) {
                    btnDeleteThumb.visibility = View.GONE
                    delete.visibility =
                        if (document.retryFile != null) View.VISIBLE else View.GONE
                        Log.d("thumbnail is","null")
                } else {
                    delete.visibility =
                        if ((document.isEditEnabled || status == "REJECTED" || isEditable) && document.isTypeDoc()) View.VISIBLE else View.GONE
                    btnDeleteThumb.visibility =
                        if ((document.isEditEnabled || status == "REJECTED" || isEditable) && !document.isTypeDoc()) View.VISIBLE else View.GONE
                      Log.d("thumbnail is"," not null")
                        

                }
                // New listeners are made on each bind so they capture this row's document and
                // holder.
                val retryClick =
                    DocumentClickListener(documentUpload, this, document, holder)
                row.retry.setOnClickListener(retryClick)
                row.uploadLayout.setOnClickListener(ShiftClickListener(document, this, holder, 1))
                // The same listener instance serves both the document delete button and the
                // thumbnail delete button.
                val deleteClick =
                    ShiftBreakClickListener(document, this, holder, 1)
                
                delete.setOnClickListener(deleteClick)
                btnDeleteThumb.setOnClickListener(deleteClick)
            }
            is TextInputViewHolder -> {
                val textInputBinding = holder.binding
                val editText = textInputBinding.input
                editText.setText(document.textData)
                textInputBinding.inputLayout.hint = hint
                val inputLayout = textInputBinding.inputLayout
                // The field is enabled when the document allows editing, the status is REJECTED or
                // UNAVAILABLE, or isEditable is set, and never in read-only mode.
                inputLayout.isEnabled =
                    (document.isEditEnabled || status == "REJECTED" || status == "UNAVAILABLE" || isEditable) && !readOnly
                inputLayout.setOnClickListener(ClickRouter(this, 1))

                // Only the value "numeric" changes the input type; any other value keeps the
                // layout's input type.
                if (document.keyboardType == "numeric")
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                // A retry text is shown as the input layout's error message.
                document.retryText?.let { inputLayout.error=it }

                editText.addTextChangedListener(SearchTextWatcher(this))
            }
            is ReferenceViewHolder -> {
                val addReferenceBinding = holder.binding
                addReferenceBinding.name.titleText.setText(
                    holder.itemView.context.getString(R.string.full_name_astrix)
                )
                addReferenceBinding.email.titleText.setText(
                    holder.itemView.context.getString(R.string.email_address_astrix)
                )
                addReferenceBinding.phone.titleText.setText(
                    holder.itemView.context.getString(R.string.phone_number_astrix)
                )
                addReferenceBinding.relation.titleText.setText(
                    holder.itemView.context.getString(R.string.relation_astrix)
                )
                val clickListener =
                    ReferenceItemSelectListener(this, document, holder, addReferenceBinding)
                val removeClick = ReferenceRemoveClickListener(this, holder)
                val referenceList = document.referenceData
                // Reference entries are added with addView on every bind, so the group is cleared
                // first; otherwise a rebound or recycled holder would show its entries again.
                addReferenceBinding.referenceViewGroup.removeAllViews()
                // With no references, only an add placeholder tagged 0 is shown and the four
                // detail blocks are hidden.
                if (referenceList.isNullOrEmpty()) {
                    holder.bindPlaceholder(addReferenceBinding, clickListener, 0)
                    addReferenceBinding.relation.containerLayout.visibility = View.GONE
                    addReferenceBinding.name.containerLayout.visibility = View.GONE
                    addReferenceBinding.email.containerLayout.visibility = View.GONE
                    addReferenceBinding.phone.containerLayout.visibility = View.GONE
                } else {
                    referenceList.forEachIndexed { index, elem ->
                        val referenceItemBinding =
                            holder.inflateReferenceItem(addReferenceBinding.referenceViewGroup)
                        referenceItemBinding.initialsContainer.background = ContextCompat.getDrawable(
                            addReferenceBinding.referenceViewGroup.context,
                            R.drawable.grey_rounded_bg_12
                        )
                        // The chip shows the first letter of the name in lower case, so a name
                        // starting with "A" shows "a".
                        val initials = "${elem.name[0]}".lowercase(Locale.ROOT)
                        val name = elem.name
                        referenceItemBinding.initialsTv.text = initials
                        referenceItemBinding.nameTv.text = name
                        referenceItemBinding.initialsTv.visibility = View.VISIBLE
                        // Only the first reference is highlighted in the primary variant colour
                        // and fills the relation, name, email and phone detail blocks; later
                        // entries get secondary-coloured initials.
                        if (index == 0) {
                            setTintColor(R.color.colorPrimaryVariant, referenceItemBinding.initialsContainer)
                            referenceItemBinding.nameTv.setTextColorRes(R.color.colorPrimaryVariant)
                            addReferenceBinding.relation.subtitleText.text = elem.relation
                            addReferenceBinding.name.subtitleText.text = elem.name
                            addReferenceBinding.email.subtitleText.text = elem.email
                            addReferenceBinding.phone.subtitleText.text =
                                elem.mobile
                            addReferenceBinding.name.containerLayout.visibility = View.VISIBLE
                            addReferenceBinding.relation.containerLayout.visibility = View.VISIBLE
                            addReferenceBinding.email.containerLayout.visibility = View.VISIBLE
                            addReferenceBinding.phone.containerLayout.visibility = View.VISIBLE
                        } else {
                            referenceItemBinding.initialsTv.setTextColorRes(R.color.colorSecondaryText)
                        }
                        // Delete buttons appear only for REJECTED status or when isEditable is
                        // set; UNAVAILABLE does not show them.
                        referenceItemBinding.deleteBtn.visibility =
                            if (status == "REJECTED" || isEditable) View.VISIBLE else View.GONE
                        // The tags carry the entry's position, so the shared select and remove
                        // listeners can tell which entry was tapped.
                        referenceItemBinding.deleteBtn.tag = index
                        referenceItemBinding.itemRoot.tag = index
                        referenceItemBinding.deleteBtn.setOnClickListener(
                            removeClick
                        )
                        referenceItemBinding.itemRoot.setOnClickListener(
                            clickListener
                        )
                        addReferenceBinding.referenceViewGroup.addView(
                            referenceItemBinding.itemRoot
                        )
                    }
                    // While there are fewer entries than referenceCount, an add placeholder is
                    // appended and tagged with the next index: with 1 of 3 references its tag is
                    // 1.
                    if (document.referenceCount != null && referenceList.size < document
                            .referenceCount!!
                    ) {
                        holder.bindPlaceholder(
                            addReferenceBinding,
                            clickListener,
                            referenceList.size
                        )
                    } else {
                        // When the list is full or has no count and the row is editable, the
                        // current list is validated again so the host gets the new result.
                        if (status == "UNAVAILABLE" || status == "REJECTED" || isEditable)
                            validateDocuments(
                                null
                            )
                    }
                }
            }
        }
    }

    /**
     * View type 1 builds a text input row, 2 a reference row, and 0 or any other value an upload
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                return UploadViewHolder(
                    UploadContainerBinding.bind(inflater.inflate(R.layout.list_item_i9, parent, false))
                )
            }
            1 -> {
                return TextInputViewHolder(
                    TextInputBinding.bind(inflater.inflate(R.layout.list_item_text_input, parent, false))
                )
            }
            2 -> {
                // The reference layout is bound by hand: the children are looked up in the order
                // email, name, phone, referenceViewGroup, relation. missingId tracks the one being
                // sought, so the exception names the first child that is absent.
                val view = inflater.inflate(R.layout.list_item_add_references, parent, false)
                var missingId = R.id.email
                val emailView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.email)
                if (emailView != null) {
                    val email = TitleSubtitleLinearBinding.bind(emailView)
                    missingId = R.id.name
                    val nameView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.name)
                    if (nameView != null) {
                        val name = TitleSubtitleLinearBinding.bind(nameView)
                        missingId = R.id.phone
                        val phoneView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.phone)
                        if (phoneView != null) {
                            val phone = TitleSubtitleLinearBinding.bind(phoneView)
                            missingId = R.id.referenceViewGroup
                            val referenceViewGroup = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.referenceViewGroup) as LinearLayout?
                            if (referenceViewGroup != null) {
                                missingId = R.id.relation
                                val relationView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.relation)
                                if (relationView != null) {
                                    val relation = TitleSubtitleLinearBinding.bind(relationView)
                                    // The layout root must be a LinearLayout; the cast throws
                                    // otherwise.
                                    val rootLayout = view as LinearLayout
                                    return ReferenceViewHolder(
                                        AddReferencesBinding(rootLayout, email, name, phone, referenceViewGroup, relation)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                return UploadViewHolder(
                    UploadContainerBinding.bind(inflater.inflate(R.layout.list_item_i9, parent, false))
                )
            }
        }
    }

    /**
     * Items are matched by id and then compared with equals, so a copied item with changed fields
     * rebinds its existing row.
     */
    class DiffCallback : DiffUtil.ItemCallback<DocumentData>() {
        override fun areItemsTheSame(
            oldItem: DocumentData,
            newItem: DocumentData
        ) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: DocumentData,
            newItem: DocumentData
        ) =
            oldItem == newItem
    }

    class UploadViewHolder(val binding: UploadContainerBinding) : RecyclerView.ViewHolder(
        binding
            .rootLayout
    ) {
        companion object {
            /**
             * Matches the upload case of getItemViewType.
             */
            const val viewType = 0
        }
    }

    class TextInputViewHolder(val binding: TextInputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Holds the reference row binding and builds the item views that onBindViewHolder adds into
     * its referenceViewGroup.
     */
    inner class ReferenceViewHolder(val binding: AddReferencesBinding) : RecyclerView.ViewHolder(
        binding.rootLayout
    ) {
        /**
         * Appends the dashed plus item at the end of the group. size is the index a new reference
         * would take, and it is stored as the tag that the select listener reads.
         */
        fun bindPlaceholder(
            addReferenceBinding: AddReferencesBinding,
            clickListener: ReferenceItemSelectListener,
            size: Int
        ) {
            val referenceItemBinding = inflateReferenceItem(addReferenceBinding.referenceViewGroup)
            referenceItemBinding.initialsContainer.background = ContextCompat.getDrawable(
                addReferenceBinding.referenceViewGroup.context,
                R.drawable.bg_dashed_plus
            )

            referenceItemBinding.itemRoot.tag = size

            referenceItemBinding.itemRoot.setOnClickListener(clickListener)
            addReferenceBinding.referenceViewGroup.addView(referenceItemBinding.itemRoot)
        }

        /**
         * Inflates one reference item without attaching it, so the caller chooses when to add it.
         * Its children are bound by hand in the order deleteBtn, initialsContainer, initialsTv,
         * nameTv, and the first missing one is named in the exception. The root ConstraintLayout
         * serves as both the binding root and itemRoot.
         */
        fun inflateReferenceItem(layout: LinearLayout): ReferenceItemBinding {
            val view = LayoutInflater.from(layout.context).inflate(R.layout.list_item_reference, layout, false)
            var missingId = R.id.deleteBtn
            val deleteBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deleteBtn) as ShapeableImageView?
            if (deleteBtn != null) {
                missingId = R.id.initialsContainer
                val initialsContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.initialsContainer) as LinearLayout?
                if (initialsContainer != null) {
                    missingId = R.id.initialsTv
                    val initialsTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.initialsTv) as TextView?
                    if (initialsTv != null) {
                        val itemRoot = view as ConstraintLayout
                        missingId = R.id.nameTv
                        val nameTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nameTv) as TextView?
                        if (nameTv != null) {
                            return ReferenceItemBinding(itemRoot, deleteBtn, initialsContainer, initialsTv, itemRoot, nameTv)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    companion object {
        /**
         * The docType values matched in validateDocuments and getItemViewType; any other value
         * fails validation and is drawn as an upload row.
         */
        const val UPLOAD = "UPLOAD"
        const val TEXT = "TEXT"
        const val REFERENCE = "REFERENCE"
    }
}
