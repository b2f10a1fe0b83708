/*
 * Starts downloading the given preview under the preview title. The loader is wired to progress,
 * the success dialog to completion, and a plain loader dismissal to the last callback.
 */
package app.banking.debitcard2

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment
import app.network.error.startDownload

class PreviewHandler(
    private val fragment: RequestDebitCardFragment
) : (String) -> Unit {
    override fun invoke(preview: String) {
        fragment.requireContext().startDownload(
            preview,
            fragment.getString(R.string.preview),
            0L,
            LoaderShowObserver(fragment),
            DownloadSuccessHandler(fragment),
            LoaderDismissHandler(fragment)
        )
    }
}
