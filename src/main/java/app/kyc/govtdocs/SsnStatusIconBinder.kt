/*
 * Sets the ssnDocument status icon from each response's ssn.status. It then has Kyc3Fragment
 * re-check the submit button so that it follows the latest status.
 */
package app.kyc.govtdocs

import androidx.core.content.ContextCompat
import app.databinding.KycGovtDocItemBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.KycGovtDocumentResponse
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment

class SsnStatusIconBinder(
    private val binding: KycGovtDocItemBinding,
    private val fragment: Kyc3Fragment
) : (KycGovtDocumentResponse) -> Unit {
    override fun invoke(it: KycGovtDocumentResponse) {
        // Matching is exact and case-sensitive. VALID, SUBMITTED and INVALID map to the approved,
        // pending and rejected icons; any other value, such as lowercase valid, falls back to
        // ic_plus.
        binding.ssnDocument.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                when (it.ssn.status) {
                    "VALID" -> R.drawable.ic_doc_approved
                    "SUBMITTED" -> R.drawable.ic_doc_pending
                    "INVALID" -> R.drawable.ic_doc_rejected
                    else -> R.drawable.ic_plus
                }
            )
        )
        fragment.updateSubmitEnabled()
    }
}
