/*
 * Shows a long toast saying the download succeeded; the download id passed in is ignored.
 */
package app.dalvarex

import android.view.View
import android.widget.Toast
import com.melvovan.nurseapp.R

class DownloadSuccessToast(private val view: View) : (Long) -> Unit {
    override fun invoke(downloadId: Long) {
        Toast.makeText(view.context, R.string.download_successful, Toast.LENGTH_LONG).show()
    }
}
