package listeners

import android.app.DownloadManager
import android.content.Context
import android.view.View

/**
 * The cancel button of a chat attachment that is downloading: removes the DownloadManager download
 * [downloadId] (the id startDownload reports with its progress). The polling in startDownload then
 * finds no row and reports a failure, which redraws the row as not downloaded.
 */
class DownloadCancelClickListener(private val downloadId: Long) : View.OnClickListener {
    override fun onClick(view: View) {
        (view.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(downloadId)
    }
}
