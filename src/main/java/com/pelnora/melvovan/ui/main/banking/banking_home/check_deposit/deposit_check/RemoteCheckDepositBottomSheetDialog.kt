/*
 * Runs a bottom-sheet form where the user scans the front and back of a check, types the amount
 * and check number, and submits the deposit. Scan state lives in a ReimbursementViewModel shared
 * with the host activity, so onViewCreated first clears it and resets both document rows. It then
 * wires the click and text listeners and the LiveData observers. Scanner results come back through
 * scanLauncher, which checks the file size, shows the file name, records the file and starts the
 * upload. The view model's LiveData then drive the rows and Save through handler classes, and
 * updateSaveButton re-checks the form after edits, uploads and removals.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check

import norvilix.ActionClickListener
import norvilix.BankingClickListener
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.checkdeposit.callbacks.BottomSheetShowListener
import app.checkdeposit.callbacks.CheckDepositDismissLambda
import app.checkdeposit.callbacks.CheckDepositInputLambda
import app.checkdeposit.callbacks.CheckDepositResultLambda
import app.checkdeposit.callbacks.CheckDepositSuccessLambda
import app.checkdeposit.callbacks.DepositActionClickListener
import app.checkdeposit.callbacks.DepositAmountWatcher
import app.checkdeposit.callbacks.DepositFieldWatcher
import app.checkdeposit.callbacks.DepositFragmentClickListener
import app.checkdeposit.callbacks.FrontFileClickListener
import app.checkdeposit.callbacks.UploadProgressHandler
import app.checkdeposit.callbacks.UploadStateHandler
import app.checkdeposit.callbacks.UploadThumbnailHandler
import app.checkdeposit.callbacks.UploadVisibilityHandler
import app.chat.attachment.PaymentClickListener
import app.chat.attachment.SecurityClickListener
import app.chat.attachment.ShowLocationClickListener
import app.chat.tabs.HomeActionClickListener
import app.databinding.DocumentSectionBinding as DocumentUploadBinding
import app.databinding.RemoteCheckDepositBinding
import app.databinding.TextInputBinding
import app.network.error.getDrawableCompat
import app.network.error.getMimeType
import app.reimbursement3.ReimbursementViewModel
import app.ui.base.BaseBottomSheetFragment
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnora.melvovan.data.model.CheckImage
import com.pelnora.melvovan.utils.showSnackBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The generic argument ties the base fragment to RemoteCheckDepositBinding, which createBinding
 * builds by hand instead of through a generated inflate call.
 */
class RemoteCheckDepositBottomSheetDialog : BaseBottomSheetFragment<RemoteCheckDepositBinding>() {

    // Binds the layout's views by id and fails on the first required view that is missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RemoteCheckDepositBinding {
        // Inflated with attachToParent false; the root must be a NestedScrollView, since the
        // binding constructor below casts it and would throw ClassCastException otherwise.
        val view = inflater.inflate(R.layout.fragment_remote_check_deposit_bottom_sheet_dialog, container, false)
        // id always holds the view currently being looked up, so when a lookup returns null the
        // throw below names exactly that view; for example, if saveBtn is absent, id is still
        // R.id.saveBtn when the exception is built.
        var id = R.id.additionalFeesTv
        // Several views (this one, importantInfoLabelTv, importantInfoTv, labelTv, statusImg) are
        // only checked for presence and are not passed into the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.additionalFeesTv) != null) {
            id = R.id.backDocument
            val backView = ViewBindings.findChildViewById<View>(view, R.id.backDocument)
            if (backView != null) {
                // Each side's row is an included layout bound with DocumentUploadBinding, and it
                // exposes its controls through its upload child.
                val backDocument = DocumentUploadBinding.bind(backView)
                id = R.id.checkAmountDocument
                val amountView = ViewBindings.findChildViewById<View>(view, R.id.checkAmountDocument)
                if (amountView != null) {
                    val checkAmountDocument = TextInputBinding.bind(amountView)
                    id = R.id.checkNumberDocument
                    val numberView = ViewBindings.findChildViewById<View>(view, R.id.checkNumberDocument)
                    if (numberView != null) {
                        val checkNumberDocument = TextInputBinding.bind(numberView)
                        id = R.id.frontDocument
                        val frontView = ViewBindings.findChildViewById<View>(view, R.id.frontDocument)
                        if (frontView != null) {
                            val frontDocument = DocumentUploadBinding.bind(frontView)
                            id = R.id.importantInfoLabelTv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.importantInfoLabelTv) != null) {
                                id = R.id.importantInfoTv
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.importantInfoTv) != null) {
                                    id = R.id.labelTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.labelTv) != null) {
                                        id = R.id.saveBtn
                                        val saveBtn = ViewBindings.findChildViewById<Button>(view, R.id.saveBtn)
                                        if (saveBtn != null) {
                                            id = R.id.statusImg
                                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.statusImg) != null) {
                                                id = R.id.viewFlipper
                                                val viewFlipper =
                                                    ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                                if (viewFlipper != null) {
                                                    return RemoteCheckDepositBinding(
                                                        view as NestedScrollView,
                                                        backDocument,
                                                        checkAmountDocument,
                                                        checkNumberDocument,
                                                        frontDocument,
                                                        saveBtn,
                                                        viewFlipper
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the lookups above returned null; getResourceName yields the
        // full package:type/name form of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Scoped to the activity, so the instance and its scan fields outlive this sheet and are
     * shared with other fragments of the same activity.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires the base class to return a BottomSheetDialog, and it throws if another
        // Dialog type comes back.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            checkNumberDocument.inputLayout.setHint(R.string.check_number)
            checkAmountDocument.inputLayout.setHint(R.string.check_amount_in_usd)
            // The amount field allows a decimal point; the check number field takes digits with an
            // optional sign.
            checkAmountDocument.inputEt.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            checkNumberDocument.inputEt.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

            // Because the view model outlives the sheet, both rows and all stored scan fields are
            // cleared here so a reopened sheet never shows a previous check's files.
            resetDocumentView("front_file")
            resetDocumentView("back_file")
            viewModel.run {
                checkImage = CheckImage(null, null, null)
                frontFile = null
                frontFileName = null
                backFile = null
                backFileName = null
            }
        }

        binding?.run {
            // The Save listener receives both the fragment and the binding, unlike the other
            // listeners, which receive only the fragment.
            saveBtn.setOnClickListener(DepositActionClickListener(this@RemoteCheckDepositBottomSheetDialog, this))

            checkAmountDocument.inputEt.addTextChangedListener(DepositAmountWatcher(this@RemoteCheckDepositBottomSheetDialog))
            checkNumberDocument.inputEt.addTextChangedListener(DepositFieldWatcher(this@RemoteCheckDepositBottomSheetDialog))
            // Each row control gets its own listener instance built from this fragment and an
            // integer argument; what each integer selects is handled inside the listener class.
            frontDocument.upload.uploadLayout.setOnClickListener(
                DepositFragmentClickListener(
                    this@RemoteCheckDepositBottomSheetDialog,
                    0
                )
            )
            backDocument.upload.uploadLayout.setOnClickListener(
                ShowLocationClickListener(
                    this@RemoteCheckDepositBottomSheetDialog,
                    2
                )
            )
            frontDocument.upload.retry.setOnClickListener(
                SecurityClickListener(
                    this@RemoteCheckDepositBottomSheetDialog,
                    1
                )
            )
            backDocument.upload.retry.setOnClickListener(
                PaymentClickListener(
                    this@RemoteCheckDepositBottomSheetDialog,
                    2
                )
            )
            frontDocument.upload.deleteThumbnailBtn.setOnClickListener(FrontFileClickListener(this@RemoteCheckDepositBottomSheetDialog))
            frontDocument.upload.deleteUploadedDocBtn.setOnClickListener(BankingClickListener(this@RemoteCheckDepositBottomSheetDialog, 1))
            backDocument.upload.deleteThumbnailBtn.setOnClickListener(ActionClickListener(this@RemoteCheckDepositBottomSheetDialog, 1))
            backDocument.upload.deleteUploadedDocBtn.setOnClickListener(
                HomeActionClickListener(
                    this@RemoteCheckDepositBottomSheetDialog,
                    2
                )
            )

        }
        binding?.run {
            // Every observer is tied to viewLifecycleOwner, so it detaches when the sheet's view
            // is destroyed even though the view model lives on; only the state and uploadResult
            // handlers receive the binding.
            viewModel.state.observe(
                viewLifecycleOwner,
                Observer(UploadStateHandler(this))
            )
            viewModel.uploadResult.observe(
                viewLifecycleOwner,
                Observer(UploadProgressHandler(this, this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.uploadEvent.observe(
                viewLifecycleOwner,
                Observer(UploadThumbnailHandler(this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.uploadFinished.observe(
                viewLifecycleOwner,
                Observer(UploadVisibilityHandler(this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.deleteFinished.observe(
                viewLifecycleOwner,
                Observer(CheckDepositInputLambda(this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.refreshEvent.observe(
                viewLifecycleOwner,
                Observer(CheckDepositDismissLambda(this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.submitMessage.observe(
                viewLifecycleOwner,
                Observer(CheckDepositSuccessLambda(this@RemoteCheckDepositBottomSheetDialog))
            )
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                Observer(CheckDepositResultLambda(this@RemoteCheckDepositBottomSheetDialog))
            )
        }
    }

    /**
     * registerForActivityResult runs as a property initializer so registration happens before the
     * fragment starts; a null result, for example a cancelled scan, is ignored. A non-null result
     * pairs a side type string with the scanned File.
     */
    val scanLauncher = registerForActivityResult(ScanCheckActivity.ScanCheckContract()) { result ->
        val data = result
        if (data != null) {
            val path = data.second.path
            val moduleType = data.first
            Log.d("scanContractLauncher", "moduleType: " + moduleType + ", filePath: " + path)
            requireContext().run {
                // The MIME type is derived from a file Uri and is passed on to the upload, not the
                // file's name.
                val mimeType = getMimeType(this, Uri.fromFile(data?.second))
                Log.d(
                    "GovtDocumentFile",
                    "uri: " + data?.second?.path + " Mimetype: " + mimeType + " size: " + data?.second?.length()
                )
                // A file that no longer exists counts as 0 bytes and so passes the size check.
                // Worked example: 5,242,880 bytes gives 5.0 MB and is accepted, and 12,582,912
                // bytes gives 12.0 MB and is rejected.
                val fileSize = if (!data?.second!!.exists()) 0.0 else data?.second!!.length().toDouble()
                val fileSizeMb = fileSize / 1024.0 / 1024.0
                // Files above 10 MB are rejected
                if (fileSizeMb <= 10.0) {
                    // Only the two exact type strings are handled; any other value falls through
                    // both branches with no upload and no message.
                    if (data?.first.equals("front_file")) {
                        viewModel?.frontFile = data?.second
                        // frontFileName and backFileName receive the MIME type, and the file's
                        // actual name goes only to the row's label.
                        viewModel?.frontFileName = mimeType
                        showDocumentName("front_file", data?.second?.name!!)
                        // uploadImage is positional: the front file and its MIME type fill the
                        // first two arguments, while the back upload passes two nulls and then the
                        // file and type.
                        viewModel?.uploadImage(data?.second, mimeType)

                    } else if (data?.first.equals("back_file")) {
                        viewModel?.backFile = data?.second
                        viewModel?.backFileName = mimeType
                        showDocumentName("back_file", data?.second?.name!!)
                        viewModel?.uploadImage(null, null, data?.second, mimeType)
                    }

                } else {
                    // An oversized scan leaves the row and the view model untouched and only shows
                    // a snackbar.
                    this@RemoteCheckDepositBottomSheetDialog.showSnackBar(R.string.minimum_size)
                }
            }
        }
    }

    /** The scanner launcher under the name the front-side click listener uses. */
    val documentLauncher get() = scanLauncher

    /** Re-checks whether Save can be enabled (after each edit, upload or removal). */
    fun validateForm() = updateSaveButton(this)

    /** Asks before removing a scanned side; the names the delete buttons' listeners call. */
    fun removeDocument(type: String) = showRemoveDialog(type)
    /**
     * Opens the same confirmation dialog as removeDocument for the given side type.
     */
    fun openImageSourceDialog(type: String) = showRemoveDialog(type)

    /** Empties the form (both sides and the stored scans) and closes the sheet. */
    fun clearState() {
        // Visual reset and cleared images happen before dismiss, so an observer that fires during
        // dismissal already sees an empty checkImage.
        resetDocumentView("front_file")
        resetDocumentView("back_file")
        viewModel.checkImage = CheckImage(null, null, null)
        dismiss()
    }

    fun showRemoveDialog(type: String) {
        // Any type other than "front_file" gets the back-of-check label inserted into the message.
        ErrorDialog(
            context = requireContext(),
            message = getString(
                R.string.remove_check_msg,
                getString(if (type == "front_file") R.string.front_check else R.string.back_check)
            ),
            positiveButtonText = R.string.yes,
            negativeButtonText = R.string.no,
            iconResId = R.drawable.ic_question,
            listener = object : ErrorDialog.DialogListener {
                override fun onYes() {
                    viewModel.run {
                        // The delete runs on the IO dispatcher in viewModelScope, so it continues
                        // after this dialog or sheet closes; the UI learns the outcome through the
                        // deleteFinished observer.
                        viewModelScope.launch(Dispatchers.IO) { deleteImage(this@run, type) }
                    }
                }

                // Declining does nothing beyond closing the dialog; the scan and its upload stay
                // in place.
                override fun onNo() {

                }
            }
        ).show()
    }

    /**
     * Returns one side's row to its initial scan state: it hides the thumbnail, uploading,
     * uploaded, retry and delete controls, and it shows the scan group with the scanner icon and
     * the side-specific label. An unknown type or a null binding changes nothing.
     */
    fun resetDocumentView(documentType: String) {
        binding?.run {
            if (documentType == "front_file") {
                frontDocument.run {
                    upload.thumbnailGroup.visibility = View.GONE
                    upload.uploadingGroup.visibility = View.GONE
                    upload.uploadedGroup.visibility = View.GONE
                    upload.deleteUploadedDocBtn.visibility = View.GONE
                    upload.retry.visibility = View.GONE

                    upload.scanGroup.visibility = View.VISIBLE
                    upload.upload.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_scanner_icon))
                    upload.deleteThumbnailBtn.visibility = View.GONE
                    upload.deleteUploadedDocBtn.visibility = View.GONE
                    // The supported-formats text is blanked in the scan state.
                    upload.supportedFormats.text = ""
                    upload.scanLabel.setText(R.string.scan_front)
                }
            } else if (documentType == "back_file") {
                backDocument.run {
                    upload.thumbnailGroup.visibility = View.GONE
                    upload.uploadingGroup.visibility = View.GONE
                    upload.uploadedGroup.visibility = View.GONE
                    upload.deleteUploadedDocBtn.visibility = View.GONE
                    upload.retry.visibility = View.GONE

                    upload.scanGroup.visibility = View.VISIBLE
                    upload.upload.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_scanner_icon))
                    upload.deleteThumbnailBtn.visibility = View.GONE
                    upload.deleteUploadedDocBtn.visibility = View.GONE
                    upload.supportedFormats.text = ""
                    upload.scanLabel.setText(R.string.scan_back)
                }
            }
        }
    }

    /**
     * Switches a row from scan mode to upload mode: the uploading and uploaded groups show
     * together with the file name, and the scan, thumbnail and retry controls hide, which also
     * clears a retry left from an earlier failed upload.
     */
    fun showDocumentName(documentType: String, documentName: String) {
        binding?.run {
            if (documentType == "front_file") {
                frontDocument.run {
                    upload.thumbnailGroup.visibility = View.GONE
                    upload.uploadingGroup.visibility = View.VISIBLE
                    upload.retry.visibility = View.GONE
                    upload.uploadedGroup.visibility = View.VISIBLE
                    upload.scanGroup.visibility = View.GONE
                    upload.fileName.text = documentName
                }
            } else if (documentType == "back_file") {
                backDocument.run {
                    upload.thumbnailGroup.visibility = View.GONE
                    upload.uploadingGroup.visibility = View.VISIBLE
                    upload.retry.visibility = View.GONE
                    upload.uploadedGroup.visibility = View.VISIBLE
                    upload.scanGroup.visibility = View.GONE
                    upload.fileName.text = documentName
                }
            }
        }
    }

    companion object {
        /**
         * Serves as the minimum-length threshold below, so a field counts as filled once its text
         * has at least one character.
         */
        private const val DEFAULT_MODE = 0

        // Save is enabled only with both check sides uploaded and amount and number entered
        fun updateSaveButton(dlg: RemoteCheckDepositBottomSheetDialog) {
            dlg.binding?.run {
                // A null checkImage makes the side check false through the safe calls. Example:
                // front "abc", back empty, amount "12.50", number "1001" gives false, because the
                // back image is empty.
                val enabled = dlg.viewModel.checkImage.let {
                    val isEnabled =
                        (it?.checkFront?.isNotEmpty() == true) && (it?.checkBack?.isNotEmpty() == true)
                    val amount = checkAmountDocument.inputEt.text.toString()
                    val checkNumber = checkNumberDocument.inputEt.text.toString()
                    isEnabled && amount.length > DEFAULT_MODE && checkNumber.length > DEFAULT_MODE
                }
                // Set on every call, so Save turns off again as soon as a field is cleared or a
                // side is removed.
                saveBtn.isEnabled = enabled
            }
        }
    }
}

/** Removes one scanned side ("front_file" / "back_file") on the server, from the remove dialog. */
internal fun deleteImage(viewModel: ReimbursementViewModel, docType: String) = viewModel.deleteImage(docType)
