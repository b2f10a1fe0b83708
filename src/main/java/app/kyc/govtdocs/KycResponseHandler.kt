/*
 * Passes each document response unchanged to the fragment's updateFeedback. It keeps no state and
 * does nothing else.
 */
package app.kyc.govtdocs

import com.pelnora.melvovan.data.model.KycGovtDocumentResponse
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

// Observe document responses
class KycResponseHandler(
    private val fragment: KycGovtDocsFragment
) : (KycGovtDocumentResponse) -> Unit {
    override fun invoke(response: KycGovtDocumentResponse) {
        fragment.updateFeedback(response)
    }
}
