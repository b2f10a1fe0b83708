/*
 * Connects download events to the report fragment. A start puts the download button into its
 * loading state, and success restores it and opens the PDF. A failure logs the exception and
 * resets both buttons.
 */
package app.reports

import android.graphics.Bitmap
import download.DownloadListener
import java.io.File

class DownloadCallback(val fragment: FinancialYearReportFragment) : DownloadListener {
    override fun onDownloadStarted() {
        FinancialYearReportFragment.setLoading(fragment, isLoadingDownload = true)
    }

    override fun onDownloaded(url: String, bmp: Bitmap, file: File) {
        FinancialYearReportFragment.setLoading(fragment, isLoadingDownload = false)
        fragment.openPdf(file)
    }

    override fun onDownloadFailed(e: Exception) {
        e.printStackTrace()
        FinancialYearReportFragment.setLoading(fragment)
    }
}
