package app.reports

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Callback for successful download in [FinancialYearReportFragment]:
 * - Shows a snackbar indicating success.
 * - Stops the loading state.
 */
class DownloadSuccessCallback(private val fragment: FinancialYearReportFragment) : (Long) -> Unit {
    /**
     * downloadId is ignored; setLoading() with no argument ends the loading state.
     */
    override fun invoke(downloadId: Long) {
        fragment.showSnackBar(R.string.download_successful)
        fragment.setLoading()
    }
}
