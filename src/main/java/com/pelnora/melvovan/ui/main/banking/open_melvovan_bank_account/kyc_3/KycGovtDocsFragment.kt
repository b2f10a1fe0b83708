/*
 * Shows an ID-document sheet that uploads each side of a government ID as soon as it is picked, or
 * in SSN mode takes a formatted nine-digit number. An upload tap asks for the camera permission,
 * and a granted permission opens a source sheet. The camera or file picker then hands a URI to
 * onDocumentPicked, which fills the row for documentSide and starts the upload in the
 * activity-scoped KycViewModel. The view model's LiveData streams report progress, results, errors
 * and completion back through observer classes that call into this fragment's view methods. Every
 * view change ends in updateSaveButton, which works out from the rows and the server's documents
 * whether saving is allowed.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.banking.benefits.BenefitClickDispatcher
import app.banking.handlers.DispatchClickListener
import app.banking.home.BankingKycFrontClickHandler
import app.banking.home.BankingMessageClickHandler
import app.banking.home.BankingNotificationsClickHandler
import app.databinding.DocumentUploadBinding
import app.databinding.KycFragmentBinding
import app.feature.KycViewModel
import app.kyc.govtdocs.AmountFormatTextWatcher
import app.kyc.govtdocs.ImageSourceSelectReference
import app.kyc.govtdocs.KycErrorHandler
import app.kyc.govtdocs.KycResponseHandler
import app.kyc.govtdocs.NetworkErrorHandler
import app.kyc.govtdocs.OnUploadsCompleteCallback
import app.kyc.govtdocs.OpenAppSettingsClickListener
import app.kyc.govtdocs.SubmitStateObserver
import app.kyc.govtdocs.UploadProgressObserver
import app.kyc.govtdocs.UploadSlotVisibilityObserver
import app.kyc.govtdocs.UploadedFileHandler
import app.kyc.govtdocs.UploadedKeyListener
import app.listeners.MultiActionClickListener
import app.network.error.getFileFromUri
import app.profile.ImageSourceBottomSheet
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.KycGovtDocumentResponse

/**
 * KYC step 3's identity sheet (openGovtDocDialog): the government ID's front and back images,
 * scanned with the camera or picked as files, each uploaded as soon as it is picked; with type
 * "govt_text_type" also the SSN (typed as 123-45-6789, sent without dashes), sent on save.
 */
class KycGovtDocsFragment : BaseBottomSheetFragment<KycFragmentBinding>() {

    companion object {
        /**
         * Any image or a PDF; OpenDocument takes an array of MIME types like this one as its
         * launch input.
         */
        val MIME_TYPES = arrayOf("image/*", "application/pdf")
    }

    /**
     * Scoped to the activity, so this sheet and any other fragment that asks for it the same way
     * share one KycViewModel, and upload state outlives the sheet.
     */
    val viewModel: KycViewModel by activityViewModels()

    /**
     * Public, nullable view of the base binding: it is null before the view exists and after it is
     * destroyed.
     */
    val viewBinding: KycFragmentBinding? get() = binding

    /** Formats the SSN as it is typed; removed and re-added around its own edits. */
    val textWatcher: TextWatcher = AmountFormatTextWatcher(this)

    /** The side ("front_file" or "back_file") the camera or picker is filling. */
    var documentSide = "front_file"
    /**
     * A second name for documentSide: reading or writing either one changes the same field.
     */
    var selectedCameraSide: String
        get() = documentSide
        set(value) { documentSide = value }

    /**
     * Missing arguments or a missing "type" count as "govt_text_type", so the sheet falls back to
     * SSN mode; any other type, such as an ID type, turns on ID mode.
     */
    private val isNumberType: Boolean get() = (arguments?.getString("type") ?: "govt_text_type") == "govt_text_type"

    /**
     * TakePicture reports only whether it saved, so the photo is looked up again in
     * viewModel.imageUri; if that is null, or nothing was saved, nothing is uploaded.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) viewModel.imageUri?.let { onDocumentPicked(it) }
    }

    /**
     * The URI is null when the picker is cancelled, and then nothing changes.
     */
    val pickFiles = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { onDocumentPicked(it) }
    }

    /**
     * If granted, a source chooser opens and its choice is handed to ImageSourceSelectReference;
     * if denied, a dialog offers the app settings or cancel.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            ImageSourceBottomSheet("file_picker").apply { onSourceSelected = ImageSourceSelectReference(this@KycGovtDocsFragment) }
                .show(childFragmentManager, "image_source")
        } else {
            AlertDialog.Builder(requireContext()).setMessage(R.string.kyc_camera_permission)
                .setPositiveButton(R.string.kyc_open_settings, OpenAppSettingsClickListener(this))
                .setNegativeButton(R.string.cancel, null).show()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): KycFragmentBinding =
        KycFragmentBinding.inflate(inflater, container, false)

    /**
     * Only the permission request happens here; the result callback above decides what comes next.
     */
    fun requestCameraPermission() = cameraPermission.launch(Manifest.permission.CAMERA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.titleTv.setText(if (isNumberType) R.string.kyc_ssn_title else R.string.kyc_id_title)
        // The SSN row is visible only in SSN mode, while its hint and watcher are set up in both
        // modes.
        binding.documentNumber.root.isVisible = isNumberType
        binding.documentNumber.inputLayout.setHint(R.string.kyc_ssn_hint)
        binding.documentNumber.input.addTextChangedListener(textWatcher)

        binding.frontDocument.uploadRow.upload.setOnClickListener(DispatchClickListener(this, 1))
        binding.backDocument.uploadRow.upload.setOnClickListener(MultiActionClickListener(this, 2))
        binding.frontDocument.uploadRow.deleteUploaded.setOnClickListener(BankingKycFrontClickHandler(this, 1))
        binding.backDocument.uploadRow.deleteUploaded.setOnClickListener(BankingMessageClickHandler(this, 1))
        // Removing a thumbnail only resets the row locally; nothing is sent to the view model,
        // apart from clearing selectedFilePath for the front.
        binding.frontDocument.uploadRow.deleteThumbnail.setOnClickListener { resetDocumentViews("front_file") }
        binding.backDocument.uploadRow.deleteThumbnail.setOnClickListener { resetDocumentViews("back_file") }
        // The front retry shows the uploading state again under the held file's name, then uploads
        // whatever front file and name the view model still holds.
        binding.frontDocument.uploadRow.retry.setOnClickListener {
            viewModel.frontFile?.let { showUploadedDocument("front_file", it.name) }
            viewModel.uploadDocument(frontFile = viewModel.frontFile, frontFileName = viewModel.frontFileName)
        }
        binding.backDocument.uploadRow.retry.setOnClickListener(BankingNotificationsClickHandler(this, 2))
        // In SSN mode the number is sent through the dispatcher. In ID mode both sides were
        // already uploaded when picked, so saving only refreshes the list and closes.
        binding.saveBtn.setOnClickListener { if (isNumberType) BenefitClickDispatcher(1, binding, this).onClick(it) else onUploadsComplete() }

        viewModel.uiState.observe(viewLifecycleOwner, SubmitStateObserver(binding))
        viewModel.networkError.observe(viewLifecycleOwner, NetworkErrorHandler(binding, this))
        viewModel.error.observe(viewLifecycleOwner, KycErrorHandler(this))
        viewModel.govtDocumentLive.observe(viewLifecycleOwner, KycResponseHandler(this))
        viewModel.completed.observe(viewLifecycleOwner, OnUploadsCompleteCallback(this))
        viewModel.uploadProgress.observe(viewLifecycleOwner) { UploadProgressObserver(binding, this)(it) }
        viewModel.uploadPayload.observe(viewLifecycleOwner, UploadedFileHandler(this))
        viewModel.uploadMessage.observe(viewLifecycleOwner, UploadSlotVisibilityObserver(this))
        viewModel.uploadedDocType.observe(viewLifecycleOwner, UploadedKeyListener(this))
        // Fills the rows at once from a response that is already loaded, so the updateSaveButton
        // call below sees them; the observer delivers it only after the lifecycle starts.
        viewModel.govtDocumentLive.value?.let { updateFeedback(it) }
        updateSaveButton()
    }

    /**
     * "front_file" maps to the front row, and any other key maps to the back row.
     */
    private fun slot(key: String): DocumentUploadBinding? =
        binding?.let { if (key == "front_file") it.frontDocument.uploadRow else it.backDocument.uploadRow }

    /** Copies the picked image or file and uploads it as the current side. */
    private fun onDocumentPicked(uri: Uri) {
        // If the URI cannot be turned into a file, the row stays unchanged and no upload starts.
        val file = requireContext().getFileFromUri(uri) ?: return
        // decodeFile returns null for a file it cannot decode as an image, such as a PDF, and then
        // no thumbnail is shown.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        updateDocumentViews(documentSide, file.name, file.name, bitmap, isUploaded = false)
        // This runs after the thumbnail is set and switches the row to uploading; it leaves the
        // thumbnail group as updateDocumentViews set it.
        showUploadedDocument(documentSide, file.name)
        if (documentSide == "front_file") {
            // Only the front side records its path, and the path is cleared again once the front
            // is shown as uploaded or is reset.
            viewModel.selectedFilePath = file.absolutePath
            viewModel.uploadDocument(frontFile = file, frontFileName = file.name)
        } else {
            viewModel.uploadDocument(backFile = file, backFileName = file.name)
        }
    }

    /** Shows a side as uploading: its file name and an empty progress bar. */
    fun showUploadedDocument(key: String, fileName: String) {
        val row = slot(key) ?: return
        row.scanGroup.isVisible = false
        row.uploadedGroup.isVisible = false
        row.retry.isVisible = false
        row.uploadingGroup.isVisible = true
        row.fileName.text = fileName
        row.progressBar.progress = 0
    }

    /** Shows a side's picked thumbnail, or (isUploaded) the uploaded file and its status. */
    fun updateDocumentViews(key: String, fileName: String, displayName: String, bitmap: Bitmap?, isUploaded: Boolean) {
        val row = slot(key) ?: return
        row.scanGroup.isVisible = false
        row.thumbnail.setImageBitmap(bitmap)
        // A thumbnail shows only for a picked side that decoded to an image; an uploaded side
        // shows uploadedGroup instead.
        row.thumbnailGroup.isVisible = !isUploaded && bitmap != null
        row.uploadingGroup.isVisible = false
        row.uploadedGroup.isVisible = isUploaded
        row.retry.isVisible = false
        // An empty displayName falls back to fileName.
        row.fileName.text = displayName.ifEmpty { fileName }
        if (isUploaded && key == "front_file") viewModel.selectedFilePath = null
        updateSaveButton()
    }

    /** Empties a side again (after its document was removed). */
    fun resetDocumentViews(key: String) {
        val row = slot(key) ?: return
        row.thumbnailGroup.isVisible = false
        row.uploadingGroup.isVisible = false
        row.uploadedGroup.isVisible = false
        row.retry.isVisible = false
        row.scanGroup.isVisible = true
        if (key == "front_file") viewModel.selectedFilePath = null
        updateSaveButton()
    }

    /** Fills the sheet from the documents the server holds. */
    fun updateFeedback(response: KycGovtDocumentResponse) {
        // A side counts as uploaded only when the server sent both its file name and its data; a
        // side missing either keeps its current views.
        response.front.fileName?.takeIf { response.front.data != null }?.let { updateDocumentViews("front_file", it, it, null, true) }
        response.back.fileName?.takeIf { response.back.data != null }?.let { updateDocumentViews("back_file", it, it, null, true) }
        updateSaveButton()
    }

    /** Save needs a full SSN (9 digits), or both ID sides uploaded. */
    fun updateSaveButton() {
        val binding = binding ?: return
        val docs = viewModel.govtDocumentLive.value
        binding.saveBtn.isEnabled = if (isNumberType) {
            // Dashes are dropped before counting: "123-45-6789" becomes "123456789", which has 9
            // characters and enables the button, while "123-45-678" has 8 and does not.
            binding.documentNumber.input.text.toString().replace("-", "").length == 9
        } else {
            // Because && binds tighter than ||, saving is enabled when both rows show as uploaded,
            // or when the server's response has data for both sides.
            binding.frontDocument.uploadRow.uploadedGroup.isVisible && binding.backDocument.uploadRow.uploadedGroup.isVisible ||
                docs?.front?.data != null && docs.back.data != null
        }
    }

    /** The documents are saved: step 3 reloads its list and the sheet closes. */
    fun onUploadsComplete() {
        // The list is refreshed before the sheet closes; the activity-scoped view model stays
        // alive after dismiss to receive it.
        viewModel.fetchGovtDocuments()
        dismiss()
    }
}
