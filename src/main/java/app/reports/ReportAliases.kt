package app.reports

import android.content.Context
import androidx.fragment.app.Fragment
import app.network.error.AppError
import app.network.error.createTempImageFile
import app.network.error.isInvalidPdf
import app.network.error.showStorageAccessDialog
import app.network.error.startDownload
import com.pelnora.melvovan.utils.showSnackBar
import java.io.File

/** The names FinancialYearReportFragment and ReportsClickListener use for these report helpers. */
typealias StoragePermissionResultCallback = PermissionResultCallback
typealias ViewPdfAction = OpenW2FromCacheAction

/** Retry button of the report's error screen: reruns the failed request, if it set one. */
class ErrorRetryAction(private val error: AppError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}

/*
 * The app's Context and Fragment helpers in the call form the report classes use (receiver first);
 * each forwards to the helper itself.
 */
@JvmName("createTempImageFileFor")
fun createTempImageFile(context: Context, name: String?, extension: String?): File =
    context.createTempImageFile(name, extension)

fun isInvalidPdf(context: Context, uri: String): Boolean = context.isInvalidPdf(uri)

fun showStorageAccessDialog(context: Context) = context.showStorageAccessDialog()

fun showSnackBar(fragment: Fragment, stringId: Int) = fragment.showSnackBar(stringId)

/** A download through DownloadManager; it takes the type from the server's reply, so mimeType may be null. */
fun startDownload(
    context: Context, url: String, title: String, mimeType: String?,
    onSuccess: (Long) -> Unit, onFailure: (Long) -> Unit, authToken: String?
) = context.startDownload(url, title, 0L, onSuccess = onSuccess, onFailure = onFailure, authToken = authToken)

fun Context.createTempImageFile(name: String?, extension: String?): File =
    createTempImageFile(fileNamePrefix = name, fileExtension = extension)
