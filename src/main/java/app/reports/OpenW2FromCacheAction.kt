package app.reports

import android.util.Log
import app.network.error.createTempImageFile
import com.pelnora.melvovan.data.model.FinancialYear
import java.io.File

/**
 * Opens the W2 form of the selected [FinancialYear]:
 *
 * - Looks for a cached W2 file whose name matches [FinancialYear.w2FormName].
 * - If a cached file exists, it simply opens the first such file.
 * - Otherwise, it downloads the file with the fragment's file downloader.
 */
class OpenW2FromCacheAction(private val fragment: FinancialYearReportFragment) : () -> Unit {

    override fun invoke() {
        // With no selected year there is nothing to open or download, so the action returns
        // silently.
        val year = fragment.viewModel.selectedYear ?: return

        // listFiles() returns null when the directory cannot be listed; null and empty both go
        // straight to download.
        val cacheFiles = fragment.requireContext().cacheDir.listFiles()
        if (cacheFiles.isNullOrEmpty()) {
            downloadW2File(fragment, year)
            return
        }

        Log.d("ChatRvAdapter", "CacheFileList: ${cacheFiles.size}")

        val matching: MutableList<File> = mutableListOf()
        for (file in cacheFiles) {
            if (file.name.contains(year.w2FormName, ignoreCase = false)) {
                matching.add(file)
            }
        }

        if (matching.isNotEmpty()) {
            // Only the first match is opened, and listFiles() gives no guaranteed order among
            // several matches.
            val file = matching[0]
            fragment.openPdf(file)
        } else {
            downloadW2File(fragment, year)
        }
    }

    private companion object {
        fun downloadW2File(fragment: FinancialYearReportFragment, year: FinancialYear) {
            fragment.setLoading(true)
            // A stored token is required here: token()!! throws when it is null.
            fragment.downloadFileUrlConnectionImpl.download(
                fragment.requireContext().createTempImageFile(
                    name = year.w2FormName,
                    extension = "pdf"
                ),
                year.downloadUrl,
                fragment.viewModel.prefs.token()!!
            )
        }
    }
}
