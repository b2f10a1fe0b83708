/*
 * Resets the fragment's document views, through resetDocumentViews, for each upload key it
 * receives.
 */
package app.kyc.govtdocs

import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

class UploadedKeyListener(
    private val fragment: KycGovtDocsFragment
) : (String) -> Unit {
    override fun invoke(key: String) {
        fragment.resetDocumentViews(key)
    }
}
