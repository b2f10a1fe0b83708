/*
 * Connects the credential upload sheet's row callbacks to CredentialUploadDialogFragment and its
 * view model. Some row actions only set flags on the view model and refresh the save button.
 * Others start work in viewModelScope: content is fetched on the IO dispatcher, and the adapter is
 * updated on the main thread. Rows are always changed on a copy of the adapter's current list,
 * which is then submitted.
 */
package app.dalvarex

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.ContactInfo
import com.pelnora.melvovan.data.model.DocumentData
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import app.network.error.showPermissionSettingsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import melvovan.api.ApiResult
import android.util.Log

class CredentialUploadListener(
    private val fragment: CredentialUploadDialogFragment
) : CredentialUploadScreen {


    /**
     * Fetches the document's Base64 content into the copy of row index, which must be a position
     * in the adapter's current list. A failed call leaves the list untouched.
     */
    override fun onLoadDocument(index: Int, docId: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val response = viewModel.credentialRepository.getDocumentBase64(docId)
            if (response is ApiResult.Success) {
                val currentList = fragment.documentRvAdapter.currentList
                // Copying the items keeps the adapter's current list from sharing the changed row.
                // Submitting null first makes the adapter drop its old list and bind every row
                // from the new one.
                val updatedList = currentList.map { it.copy() }
                updatedList[index].data = response.data
                withContext(Dispatchers.Main) {
                    fragment.documentRvAdapter.submitList(null)
                    fragment.documentRvAdapter.submitList(updatedList)
                }
            }
        }
    }

    override fun onDocumentSelected(data: DocumentData, index: Int, isRetryFile: Boolean) {
        fragment.viewModel.selectedDocument = data
        fragment.viewModel.selectedIndex = index

        // Joins the upload types, each followed by a bar: ["pdf", "jpg"] gives "pdf|jpg|". A null
        // list gives an empty string.
        val uploadString = data.uploadType?.fold("") { acc, type -> "$acc$type|" } ?: ""
        Log.d("|", uploadString)


        // A retry reuses the row's stored file and skips the permission check. If no file is
        // stored, nothing happens.
        if (isRetryFile) {
            data.retryFile?.let { fragment.handleSelectedFile(it) }
        } else {
            // The picker opens only when camera permission is granted. After an earlier denial the
            // settings dialog is shown; otherwise the system permission request is launched.
            val granted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                fragment.openFilePicker()
            } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionSettingsDialog(fragment)
            } else {
                fragment.permissionLauncher.launch(
                    arrayOf(Manifest.permission.CAMERA))
            }
        }
    }


    override fun onDocumentsValidated(valid: Boolean) {
        fragment.viewModel.documentsValid = valid
        fragment.updateSaveButtonState()
    }

    override fun onRemoveClicked(index: Int, docId: String) {
        val viewModel = fragment.viewModel
        // Runs loadDocument for the row off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) { loadDocument(viewModel, docId, index) }
    }

    override fun onNoExpiryChanged(checked: Boolean) {
        fragment.viewModel.isNoExpiry = checked
        fragment.updateSaveButtonState()
    }

    /**
     * Opens the contact sheet with the references already added. A picked contact is appended to
     * that row's referenceData, where null counts as empty, in a copied list that is then
     * submitted.
     */
    override fun onReferenceClick(index: Int,addedReferences: List<ContactInfo>) {
        ContactBottomSheet(fragment.requireContext(), object : ContactBottomSheet.ContactSelectionListener {
            override fun onContactSelected(contact: ContactInfo) {
                fragment.documentRvAdapter.currentList.map { it.copy() }.also {
                    (it[index].referenceData ?: emptyList()).toMutableList().apply {
                        add(contact)
                        it[index].referenceData =this
                    }
                }.apply {
                    fragment.documentRvAdapter.submitList(this)
                }
            }

            override fun onDismiss() {

            }
        }, addedReferences, fragment.childFragmentManager).let {
            it.show()
        }
    }
}
