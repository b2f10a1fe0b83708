/*
 * Shows the fragment's loader on progress reports, ignoring both the progress value and the
 * download id.
 */
package app.banking.debitcard2

import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class LoaderShowObserver(
    private val fragment: RequestDebitCardFragment
) : (Int, Long) -> Unit {
    override fun invoke(progress: Int, downloadId: Long) {
        // Skips show() when the loader is already up.
        if (!fragment.loader.isShowing) {
            fragment.loader.show()
        }
    }
}
