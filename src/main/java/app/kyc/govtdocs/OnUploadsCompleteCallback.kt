/*
 * Calls the fragment's onUploadsComplete each time it is invoked and ignores its Unit argument.
 */
package app.kyc.govtdocs

import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

class OnUploadsCompleteCallback(
    private val fragment: KycGovtDocsFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.onUploadsComplete()
    }
}
