/*
 * Shows a long toast saying the download succeeded, using the given view's context, and ignores
 * the Long argument.
 */
package app.dalvarex

import android.view.View
import android.widget.Toast

import com.melvovan.nurseapp.R

internal class DownloadSuccessToastLambda(
    private val view: View
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        Toast.makeText(view.context, R.string.download_successful, Toast.LENGTH_LONG).show()
    }
}
