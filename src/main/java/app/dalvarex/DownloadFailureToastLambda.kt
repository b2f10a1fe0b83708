/*
 * Shows a long toast saying the download failed, using the given view's context, and ignores the
 * Long argument.
 */
package app.dalvarex

import android.view.View
import android.widget.Toast

import com.melvovan.nurseapp.R

internal class DownloadFailureToastLambda(
    private val view: View
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        Toast.makeText(view.context, R.string.download_failed_please_retry, Toast.LENGTH_LONG).show()
    }
}
