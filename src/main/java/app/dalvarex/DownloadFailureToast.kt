/*
 * Shows a long toast saying the download failed; the download id passed in is ignored.
 */
package app.dalvarex

import android.view.View
import android.widget.Toast
import com.melvovan.nurseapp.R

class DownloadFailureToast(private val view: View) : (Long) -> Unit {
    override fun invoke(downloadId: Long) {
        Toast.makeText(view.context, R.string.download_failed_please_retry, Toast.LENGTH_LONG).show()
    }
}
