/*
 * Marks the fragment as downloading, then passes the selected year's URL, form name and stored
 * token to startDownload, with snackbar callbacks bound to this fragment.
 */
package app.reports

import app.network.error.startDownload

/**
 * Starts the W2 PDF download for the currently selected [FinancialYear].
 */
class StartW2DownloadAction(
    private val fragment: FinancialYearReportFragment
) : () -> Unit {
    override fun invoke() {
        // With no selected year, nothing runs and loading is never set.
        fragment.viewModel.selectedYear?.let { year ->
            fragment.setLoading(isDownloading = true)
            startDownload(
                context = fragment.requireContext(),
                url = year.downloadUrl,
                title = year.w2FormName,
                mimeType = null,
                onSuccess = DownloadSuccessCallback(fragment),
                onFailure = DownloadFailureCallback(fragment),
                authToken = fragment.viewModel.prefs.token()!!
            )
        }
    }
}
