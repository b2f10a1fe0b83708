package app.reports

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import app.network.error.showStorageAccessDialog
import app.databinding.FragmentFinancialYearReportBinding as DocumentBinding

class PermissionResultCallback(
    private val binding: DocumentBinding,
    private val fragment: FinancialYearReportFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {

        if (result) {
            // When the permission is granted, the click that needed it is replayed, and any other
            // operationType does nothing.
            val viewPdf = fragment.operationType == "view_pdf"

            if (viewPdf) {
                binding.viewPdfButton.performClick()
            } else if (fragment.operationType == "download_pdf") {
                binding.downloadPdfButton.performClick()
            }
        } else {
            // Permission denied by user. Check if we should show the storage access dialog
            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // User has selected "Don't ask again" or similar. Show dialog.
                showStorageAccessDialog(fragment.requireContext())
            }
        }
    }
}
