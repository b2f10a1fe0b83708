/*
 * Updates the progress text and bar of the front or back upload row from a (value, key) pair. Keys
 * other than front_file and back_file are ignored.
 */
package app.kyc.govtdocs

import app.databinding.KycFragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

class UploadProgressObserver(
    private val binding: KycFragmentBinding,
    private val fragment: KycGovtDocsFragment
) : (Pair<Any?, Any?>) -> Unit {
    override fun invoke(data: Pair<Any?, Any?>) {
        val value = data.first
        val key = data.second
        if (key == "front_file") {
            binding.frontDocument.uploadRow.progressText.text = fragment.getString(
                R.string.percent_placeholder,
                value
            )
            // The value must be a Number or this cast throws. toInt truncates, so 42.9 sets the
            // bar to 42.
            binding.frontDocument.uploadRow.progressBar.progress = (value as Number).toInt()
        } else if (key == "back_file") {
            binding.backDocument.uploadRow.progressText.text = fragment.getString(
                R.string.percent_placeholder,
                value
            )
            binding.backDocument.uploadRow.progressBar.progress = (value as Number).toInt()
        }
    }
}
