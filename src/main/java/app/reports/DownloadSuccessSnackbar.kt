package app.reports

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Download success callback for [FinancialYearReportFragment]:
 * shows a snackbar and stops the loading state.
 */
class DownloadSuccessSnackbar(
    private val fragment: FinancialYearReportFragment
) : (Long) -> Unit {

    /**
     * downloadId is ignored; setLoading() with no argument ends the loading state.
     */
    override fun invoke(downloadId: Long) {
        fragment.showSnackBar(R.string.download_successful)
        fragment.setLoading()
    }
}
