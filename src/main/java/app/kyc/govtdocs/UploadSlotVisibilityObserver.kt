/*
 * Switches the front or back upload row to its finished look for front_file or back_file: the
 * uploaded group and retry are shown and the rest are hidden. Other keys do nothing.
 */
package app.kyc.govtdocs

import android.view.View
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

class UploadSlotVisibilityObserver(
    private val fragment: KycGovtDocsFragment
) : (String) -> Unit {
    override fun invoke(key: String) {
        // Returns quietly while the fragment's viewBinding is null, so events arriving then change
        // no views.
        val binding = fragment.viewBinding ?: return
        if (key == "front_file") {
            // All five visibilities are set every time, so the row ends in the same state whatever
            // it showed before.
            binding.frontDocument.uploadRow.thumbnailGroup.visibility = View.GONE
            binding.frontDocument.uploadRow.uploadedGroup.visibility = View.VISIBLE
            binding.frontDocument.uploadRow.retry.visibility = View.VISIBLE
            binding.frontDocument.uploadRow.uploadingGroup.visibility = View.GONE
            binding.frontDocument.uploadRow.scanGroup.visibility = View.GONE
        } else if (key == "back_file") {
            binding.backDocument.uploadRow.thumbnailGroup.visibility = View.GONE
            binding.backDocument.uploadRow.uploadedGroup.visibility = View.VISIBLE
            binding.backDocument.uploadRow.retry.visibility = View.VISIBLE
            binding.backDocument.uploadRow.uploadingGroup.visibility = View.GONE
            binding.backDocument.uploadRow.scanGroup.visibility = View.GONE
        }
    }
}
