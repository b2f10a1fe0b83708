/*
 * Unpacks a (key, file, extra string) triple for updateDocumentViews, after first triggering
 * fetchGovtDocuments on the view model.
 */
package app.kyc.govtdocs

import android.graphics.BitmapFactory
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import java.io.File

// Refreshes the documents and shows the uploaded file
class UploadedFileHandler(
    private val fragment: KycGovtDocsFragment
) : (Triple<String, File, String>) -> Unit {
    override fun invoke(triple: Triple<String, File, String>) {
        fragment.getViewModel().fetchGovtDocuments()
        val file: File = triple.second
        // decodeFile returns null for a missing or non-image file, and that null is passed to
        // updateDocumentViews as is.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        fragment.updateDocumentViews(triple.first, file.name, triple.third, bitmap, isUploaded = true)
    }
}
