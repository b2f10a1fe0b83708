/*
 * Shows one credential, passed in through navigation arguments, inside a bottom sheet and lets the
 * user attach files to it by camera, file picker or an image source sheet. onViewCreated fills
 * every view from navArgs.credential and wires listener objects that call back into
 * openFilePicker, handleSelectedFile, updateSaveButtonState and dismissDialog. Every file path
 * ends in File.handleSelectedFile, which checks the file's type and size against
 * viewModel.selectedDocument and then calls viewModel.uploadDocument. Upload, progress and success
 * results return through LiveData observed with handler objects. selectedDocument must be set in
 * the shared ViewModel before a picker opens; if it is null, openFilePicker does nothing and
 * picker results are dropped.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.base.BaseBottomSheetFragment
import app.filepicker.FilePickerContract
import app.dalvarex.CredentialUploadDialogFragmentArgs
import app.dalvarex.CredentialUploadViewModel
import app.dalvarex.CredentialUploadListener
import app.dalvarex.DocumentAdapter
import app.dalvarex.DocumentStateHandler
import app.dalvarex.ViewStateHandler
import app.dalvarex.CloseFragmentHandler
import app.dalvarex.ImageSourceSelectReference
import app.dalvarex.BottomSheetExpander
import app.dalvarex.CredentialUploadDialogExpiryClickListener
import app.dalvarex.CredentialUploadDialogEmployerDocumentClickListener
import app.dalvarex.CredentialUploadDialogReferenceLinkClickListener
import app.databinding.CredentialUploadBinding
import app.databinding.UploadRowBinding
import app.databinding.DocumentUploadBinding
import app.profile.ImageSourceBottomSheet
import app.network.error.getFileFromUri
import files.getMimeType
import actions.CredentialUploadDialogCrossClickListener
import listeners.CredentialUploadDialogSaveClickListener
import extensions.showToast
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File

/**
 * Bottom sheet whose binding type is given as plain ViewBinding; every use casts it to
 * CredentialUploadBinding through binding<CredentialUploadBinding> { }, which createBinding
 * supplies.
 */
class CredentialUploadDialogFragment : BaseBottomSheetFragment<ViewBinding>(){
    /**
     * Scoped to the credentials_nav graph, so other destinations in that graph share this
     * instance, and selectedDocument, selectedIndex, cameraImageUri and isNoExpiry outlive this
     * dialog.
     */
    val viewModel by navGraphViewModels<CredentialUploadViewModel>(R.id.credentials_nav)
    val navArgs: CredentialUploadDialogFragmentArgs by navArgs()
    /**
     * Assigned only in onViewCreated, so a non-image openFilePicker call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickFiles: ActivityResultLauncher<Array<String>>
    lateinit var documentRvAdapter: DocumentAdapter

    /**
     * TakePicture writes into a URI chosen at launch, and this callback finds it again through
     * viewModel.cameraImageUri, so that URI has to be stored in the ViewModel before launching; if
     * it is null, nothing happens.
     */
    val uriPickerLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            viewModel.cameraImageUri?.let {
                // The URI is converted before isSuccess is checked, and the file is used only when
                // the capture succeeded and conversion gave a file.
                val file = requireContext().getFileFromUri(it)
                if (isSuccess && file != null) {
                    file.handleSelectedFile()
                }
            }
        }

    /**
     * Opens the picker only when every requested permission was granted, so any denial ends with
     * no message.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allPermissionsGranted = result.values.all { it }
            // Kotlin's all is true on an empty map, so an empty permission result also opens the
            // picker.
            if (allPermissionsGranted) openFilePicker()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set as the show listener so it runs every time the dialog appears; the cast requires the
        // base class to create a BottomSheetDialog, or a ClassCastException follows.
        dialog.setOnShowListener(BottomSheetExpander(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the
        // BottomSheetDialogStyle theme would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every kind of dismissal, whether by the cross button, a swipe or dismissDialog,
        // so observers of dismissEvent in the graph hear about each one.
        viewModel.dismissEvent.value = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result means nothing was picked, and it is ignored.
        pickFiles = registerForActivityResult(FilePickerContract(requireContext(), "type_all")) { file ->
            file?.handleSelectedFile()
        }
        binding<CredentialUploadBinding> {
            with(navArgs.credential) {
                val uploadListener = CredentialUploadListener(this@CredentialUploadDialogFragment)
                // Only the exact string "EMPLOYER" marks the document as employer-uploaded for the
                // adapter.
                val isDocumentTypeEmployer = uploader == "EMPLOYER"
                documentRvAdapter = DocumentAdapter(uploadListener, isDocumentTypeEmployer).also {
                    documentRv.adapter = it
                }
                // The list and its settings are applied only when documentData is non-null;
                // otherwise documentRv stays empty.
                documentData?.let {
                    documentRvAdapter.status = status.orEmpty()
                    documentRvAdapter.label = referenceUrl
                    documentRvAdapter.hint = name
                    documentRvAdapter.isEditable = isExpiryExpired()
                    documentRvAdapter.submitList(it)
                }


                credentialLabelTv.text = name
                // The description group is visible only for text with at least one non-space
                // character.
                descriptionGrp.visibility =
                    if (description.isNullOrBlank().not()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                descriptionTv.text = description
                // Feedback shows when there is real feedback or the expiry has passed.
                feedbackGrp.visibility =
                    if (feedback.isNullOrBlank().not() || isExpiryExpired()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Null or empty feedback falls back to the expired message; for example an empty
                // feedback on an expired credential shows credential_expired, while feedback of
                // only spaces is shown as it is.
                val credentialFeedback = feedback.takeIf { it.isNullOrEmpty().not() }
                    ?: getString(R.string.credential_expired)
                feedbackTv.text = credentialFeedback
                // A null or false isExpiryRequired hides the expiry field, and only true shows it.
                expiryLayout.visibility =
                    if (isExpiryRequired?.equals(true) == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // this@binding picks the text field, because inside with(navArgs.credential) a
                // bare expiry means the credential's own value.
                expiry?.let { this@binding.expiry.setText(it) }
                this@binding.expiry.setOnClickListener(
                    CredentialUploadDialogExpiryClickListener(
                        this@CredentialUploadDialogFragment,
                        this,
                        0
                    )
                )
                // The date can be changed for REJECTED or UNAVAILABLE credentials at any time, and
                // in every other status only once the expiry has passed.
                expiryLayout.isEnabled = when (status) {
                    "REJECTED", "UNAVAILABLE" -> true
                    else -> isExpiryExpired()
                }
                // The employer upload section is shown only for credentials with twoStepApproval.
                with(employer) {
                    root.visibility =
                        if (twoStepApproval) View.VISIBLE
                        else View.GONE
                    // All progress and delete controls start hidden, and only the groups below are
                    // switched on.
                    with(upload) {
                        uploadingGroup.visibility = View.GONE
                        retry.visibility = View.GONE
                        deleteThumbnailBtn.visibility = View.GONE
                        deleteUploadedDocBtn.visibility = View.GONE
                        // Only the last document in the list drives this section; a null or empty
                        // list leaves every group as the layout defines it.
                        documentData?.lastOrNull()?.let { document ->
                            val employerUploadData = document.employerUploadData
                            // Without employer upload data, only the scan group shows.
                            if (employerUploadData == null) {
                                thumbnailGrp.visibility = View.GONE
                                docUploadedGrp.visibility = View.GONE
                                scanGroup.visibility = View.VISIBLE
                            } else {
                                val url = document.employerUploadThumbnail
                                // With a null thumbnail URL both groups keep their layout
                                // visibility, yet the click listener below is still attached.
                                if (url != null) {
                                    thumbnailGrp.visibility =
                                        if (document.isTypeDoc()) View.GONE
                                        else View.VISIBLE
                                    // Documents of the doc type show the uploaded-document group
                                    // instead of an image thumbnail.
                                    docUploadedGrp.visibility =
                                        if (document.isTypeDoc()) View.VISIBLE
                                        else View.GONE
                                    when {
                                        document.isTypeDoc() -> {

                                        }
                                        else -> {
                                            // Glide shows the placeholder until the thumbnail URL
                                            // has loaded into the image view.
                                            Glide.with(thumbnail)
                                                .load(url)
                                                .placeholder(R.drawable.ic_credential_placeholder)
                                                .into(thumbnail)
                                        }
                                    }
                                }
                                uploadLayout.setOnClickListener(
                                    CredentialUploadDialogEmployerDocumentClickListener(
                                        employerUploadData,
                                        document,
                                        this@CredentialUploadDialogFragment
                                    )
                                )
                            }
                            // Runs for the last document whether or not employer data exists: it
                            // sets the upload icon, grey text, the employer file name and a format
                            // line built from uploadTypeString and maxSize.
                            val uploadImageDrawable =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_upload)
                            uploadIv.setImageDrawable(uploadImageDrawable)
                            scanLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                            supportedFormats.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                            fileName.text = document.employerFileName
                            scanLabel.setText(R.string.employer_document)
                            supportedFormats.text = requireContext().getString(
                                R.string.support_image_format_msg,
                                document.uploadTypeString,
                                document.maxSize
                            )
                        }
                    }

                }

                // An expired credential wins over status and gets the update text and the rejected
                // icon; for example APPROVED but expired shows update. Otherwise REJECTED shows
                // update, PENDING and APPROVED show save, and any other status keeps the layout's
                // button text with a cross icon.
                with(crossBtn) {
                    val icon = when {
                        isExpiryExpired() -> {
                            saveBtn.text = getString(R.string.update)
                            R.drawable.ic_doc_rejected
                        }
                        else -> {
                            when (status) {
                                "REJECTED" -> {
                                    saveBtn.text = getString(R.string.update)
                                    R.drawable.ic_doc_rejected
                                }
                                "PENDING" -> {
                                    saveBtn.text = getString(R.string.save)
                                    R.drawable.ic_doc_pending
                                }
                                "APPROVED" -> {
                                    saveBtn.text = getString(R.string.save)
                                    R.drawable.ic_doc_approved
                                }
                                else -> R.drawable.ic_cross
                            }
                        }
                    }
                    setImageDrawable(ContextCompat.getDrawable(context, icon))
                }
                // Copied into a local val so the null check smart-casts it.
                val refFormUrl = referenceUrl
                if (refFormUrl != null) {
                    // The label is the last path segment, so a URL whose path ends in
                    // /forms/form.pdf gives form.pdf, and a trailing slash gives an empty name.
                    val fileName = refFormUrl.toHttpUrl().pathSegments.last()
                    downloadI9LabelTv.visibility = View.VISIBLE
                    downloadI9Ll.visibility = View.VISIBLE
                    referenceFormTv.text = fileName
                    downloadI9Ll.setOnClickListener(
                        CredentialUploadDialogReferenceLinkClickListener(
                            refFormUrl,
                            fileName,
                            this@CredentialUploadDialogFragment
                        )
                    )
                } else {
                    downloadI9LabelTv.visibility = View.GONE
                    downloadI9Ll.visibility = View.GONE
                }
            }
        }
        binding<CredentialUploadBinding> {
            uploadedByEmployerTv.visibility =
                if (navArgs.credential.uploader == "EMPLOYER") View.VISIBLE else View.GONE
            // Both listeners get this fragment and the same number, and they act through its
            // public methods.
            saveBtn.setOnClickListener(CredentialUploadDialogSaveClickListener(this@CredentialUploadDialogFragment, 4))
            crossBtn.setOnClickListener(CredentialUploadDialogCrossClickListener(this@CredentialUploadDialogFragment, 4))
        }

        // One handler is reused and called as a function for each upload result.
        val documentStateHandler = DocumentStateHandler(this)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added on each onViewCreated.
        viewModel.uploadResultLiveData.observe(viewLifecycleOwner) {
            documentStateHandler(it)
        }

        // ViewStateHandler itself is the Observer for progress events.
        ViewStateHandler(this).let{
            viewModel.progressEventLiveData.observe(viewLifecycleOwner, it)
        }

        // A success event goes to CloseFragmentHandler, which receives this fragment.
        viewModel.successEventLiveData.observe(viewLifecycleOwner,CloseFragmentHandler(this))
    }

    /**
     * Builds the binding by hand: each id is looked up and a missing one throws at once, naming
     * its resource. Some views are looked up only to confirm they exist and are not passed on, and
     * the root and employer view must be a NestedScrollView and a ConstraintLayout, or the casts
     * throw.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflater.inflate(R.layout.fragment_credential_upload_dialog, container, false)

        // Every required view must exist in the layout, otherwise binding fails naming the missing id
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val credentialLabelTv = binding.findViewById<TextView>(R.id.credentialLabelTv)
            ?: missingView(binding, R.id.credentialLabelTv)
        val crossBtn = binding.findViewById<ImageView>(R.id.crossBtn)
            ?: missingView(binding, R.id.crossBtn)
        val descriptionGrp = binding.findViewById<Group>(R.id.descriptionGrp)
            ?: missingView(binding, R.id.descriptionGrp)
        binding.findViewById<TextView>(R.id.descriptionLabelTv)
            ?: missingView(binding, R.id.descriptionLabelTv)
        val descriptionTv = binding.findViewById<TextView>(R.id.descriptionTv)
            ?: missingView(binding, R.id.descriptionTv)
        val documentRv = binding.findViewById<RecyclerView>(R.id.documentRv)
            ?: missingView(binding, R.id.documentRv)
        binding.findViewById<ImageView>(R.id.downloadI9Btn)
            ?: missingView(binding, R.id.downloadI9Btn)
        val downloadI9LabelTv = binding.findViewById<TextView>(R.id.downloadI9LabelTv)
            ?: missingView(binding, R.id.downloadI9LabelTv)
        val downloadI9Ll = binding.findViewById<LinearLayout>(R.id.downloadI9Ll)
            ?: missingView(binding, R.id.downloadI9Ll)
        val employer = binding.findViewById<View>(R.id.employer)
            ?: missingView(binding, R.id.employer)
        // The employer label and upload row are searched inside the employer view, not the root,
        // so they must sit in that subtree.
        employer.findViewById<TextView>(R.id.employerLabelTv)
            ?: missingView(employer, R.id.employerLabelTv)
        val upload = employer.findViewById<View>(R.id.upload)
            ?: missingView(employer, R.id.upload)
        // The employer section's binding pairs the employer view with a DocumentUploadBinding
        // bound to its nested upload view.
        val uploadRowBinding = UploadRowBinding(
            employer as ConstraintLayout,
            DocumentUploadBinding.bind(upload)
        )
        val expiry = binding.findViewById<TextInputEditText>(R.id.expiry)
            ?: missingView(binding, R.id.expiry)
        val expiryLayout = binding.findViewById<TextInputLayout>(R.id.expiryLayout)
            ?: missingView(binding, R.id.expiryLayout)
        val feedbackGrp = binding.findViewById<Group>(R.id.feedbackGrp)
            ?: missingView(binding, R.id.feedbackGrp)
        binding.findViewById<TextView>(R.id.feedbackLabelTv)
            ?: missingView(binding, R.id.feedbackLabelTv)
        val feedbackTv = binding.findViewById<TextView>(R.id.feedbackTv)
            ?: missingView(binding, R.id.feedbackTv)
        binding.findViewById<ImageView>(R.id.i9PdfImg)
            ?: missingView(binding, R.id.i9PdfImg)
        val referenceFormTv = binding.findViewById<TextView>(R.id.referenceFormTv)
            ?: missingView(binding, R.id.referenceFormTv)
        val saveBtn = binding.findViewById<Button>(R.id.saveBtn)
            ?: missingView(binding, R.id.saveBtn)
        val uploadedByEmployerTv = binding.findViewById<TextView>(R.id.uploadedByEmployerTv)
            ?: missingView(binding, R.id.uploadedByEmployerTv)
        binding.findViewById<View>(R.id.view)
            ?: missingView(binding, R.id.view)
        val viewFlipper = binding.findViewById<ViewFlipper>(R.id.viewFlipper)
            ?: missingView(binding, R.id.viewFlipper)
        return CredentialUploadBinding(
            binding as NestedScrollView,
            credentialLabelTv,
            crossBtn,
            descriptionGrp,
            descriptionTv,
            documentRv,
            downloadI9LabelTv,
            downloadI9Ll,
            uploadRowBinding,
            expiry,
            expiryLayout,
            feedbackGrp,
            feedbackTv,
            referenceFormTv,
            saveBtn,
            uploadedByEmployerTv,
            viewFlipper
        )
    }

    /** Closes the sheet once the upload or expiry change has been saved. */
    fun dismissDialog() = dismiss()

    /**
     * An uploadType holding jpg, jpeg or png as a substring opens the image source sheet, so
     * "jpg,pdf" also goes there; any other type launches pickFiles with the document's MIME array.
     */
    fun openFilePicker() {
        viewModel.selectedDocument?.let { documentData ->
            when {
                documentData.uploadType?.contains("jpg") == true || documentData.uploadType?.contains("jpeg") == true || documentData.uploadType?.contains(
                    "png"
                ) == true -> ImageSourceBottomSheet("file_picker").apply {
                    // The chosen image source is routed back to this fragment through
                    // ImageSourceSelectReference.
                    onSourceSelected = ImageSourceSelectReference(this@CredentialUploadDialogFragment)
                }.show(childFragmentManager, null)
                else -> pickFiles.launch(documentData.mimTypeArray)
            }
        }
    }

    /**
     * The Save button follows viewModel.isNoExpiry, and when an expiry is required it also needs
     * date text; for example isNoExpiry true with an empty date leaves it disabled.
     */
    fun updateSaveButtonState() {
        val uploadState = viewModel.isNoExpiry
        binding<CredentialUploadBinding> {
            val documentData = navArgs.credential
            val enableSaveBtn = when {
                documentData.isExpiryRequired != true -> uploadState
                else -> uploadState.and(expiry.text.isNullOrEmpty().not())
            }
            saveBtn.isEnabled = enableSaveBtn
        }
    }

    /**
     * The member and the extension would both compile to handleSelectedFile(File) on the JVM, so
     * this one gets another JVM name; Java callers and callbacks use it.
     */
    @JvmName("handleSelectedFileOf")
    fun handleSelectedFile(file: File) = file.handleSelectedFile()

    /**
     * Accepts the file only when its MIME type is in the selected document's list and its size in
     * MB is within maxSize; either failure shows a toast and uploads nothing.
     */
    fun File.handleSelectedFile() {
        viewModel.selectedDocument.let { documentData ->
            documentData ?: return
            with(documentData.mimTypeArray) {
                val mimeTypeString = foldRight("") { index: String, accumulation: String ->
                    accumulation + index
                }
                when {
                    // The MIME type must match an entry of mimTypeArray exactly.
                    contains(requireContext().getMimeType(this@handleSelectedFile.toUri())) -> {
                        // A missing file counts as 0 MB; 3,145,728 bytes gives 3.0.
                        val fileSizeInMb = when {
                            exists().not() -> 0.0
                            else -> length().toDouble()
                        } / 1024 / 1024
                        // A document with no maxSize rejects every file with the size-limit toast.
                        val validSize = when(documentData.maxSize) {
                            null -> false
                            else -> {
                                fileSizeInMb <= documentData.maxSize
                            }
                        }
                        if (validSize) {
                            // The upload carries the document id, the row index stored in the
                            // ViewModel, the file's MIME type and the credential id, which becomes
                            // empty when null.
                            viewModel.uploadDocument(
                                selectedFile = this@handleSelectedFile,
                                index = documentData.id,
                                indexInAdapter = viewModel.selectedIndex,
                                fileMimeType = requireContext().getMimeType(this@handleSelectedFile.toUri()),
                                credentialId = navArgs.credential.id.orEmpty()
                            )
                        } else {
                            showToast(getString(R.string.file_limit_exceeded_placeholder, documentData.maxSize))
                        }
                    }
                    else -> showToast(getString(R.string.file_type_not_allowed))
                }
            }
        }
    }

    /**
     * Static form that delegates to the instance method, for callers holding only the fragment
     * reference.
     */
    companion object {
        /** Static form used by DatePickedCallback. */
        fun updateSaveButtonState(fragment: CredentialUploadDialogFragment) = fragment.updateSaveButtonState()
    }
}
