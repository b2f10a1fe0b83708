package app.reports

import app.network.error.startDownload

/**
 * Starts the W2 PDF download for the currently selected [FinancialYear].
 */
class StartW2DownloadAction(
    private val fragment: FinancialYearReportFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no year is selected.
        fragment.viewModel.financialYear?.let { year ->
            fragment.setLoading(isDownloading = true)
            // Fresh callbacks are created per download; token()!! throws when no token is stored.
            fragment.requireContext().startDownload(
                url = year.downloadUrl,
                fileName = year.w2FormName + ".pdf",
                callbackArg = 0L,
                onSuccess = DownloadSuccessCallback(fragment),
                onFailure = DownloadFailureCallback(fragment),
                authToken = fragment.viewModel.preferences.authToken!!
            )
        }
    }
}
