package app.network.error

import android.webkit.WebView
import android.widget.TextView
import app.databinding.DocumentSectionBinding

/*
 * Receiver forms of the AppHelpers upload/HTML helpers, in the shapes the credential form screens
 * call them (part-profilesetup).
 */

/** Shows the uploaded document at [url]; the delete buttons appear when the credential was rejected. */
fun DocumentSectionBinding.bindDocumentPreview(
    url: String?,
    isRejected: Boolean = false,
    canRemove: Boolean = isRejected,
) = app.network.error.bindDocumentPreview(this, url.orEmpty(), canRemove)

/** Puts the section back to its empty upload state, titled [label]. */
fun DocumentSectionBinding.resetUploadView(label: Int) = app.network.error.resetUploadView(this, label)

/** First set-up of an upload section: the empty upload state titled [label]. */
fun DocumentSectionBinding.initUploadSection(label: Int) = app.network.error.resetUploadView(this, label)

/** Loads the HTML held in the string resource [resId]. */
fun WebView.loadLocalHtml(resId: Int) {
    loadDataWithBaseURL(null, context.getString(resId), "text/html", "UTF-8", null)
}

@JvmName("loadLocalHtmlInto")
fun loadLocalHtml(webView: WebView, resId: Int) = webView.loadLocalHtml(resId)

fun WebView.setLocalHtml(resId: Int) = loadLocalHtml(resId)

fun TextView.setHtmlText(resId: Int) = app.network.error.setHtmlText(this, resId)

/** Mime type of [fileName] (see String.getMimeType). */
fun getFileType(fileName: String?, usePath: Boolean): String? = getMimeType(fileName, usePath)

/** Formats this date with [outputFormat]; [reverse] is passed on as useUTC (callers pass false: local time). */
fun java.util.Date.formatToString2(outputFormat: String, reverse: Boolean = false): String =
    DateTimeUtils.formatDate(this, outputFormat, reverse)

/** The strings of [resourceIds], in order, as a dropdown list. */
fun android.content.Context.resolveStrings(vararg resourceIds: Int): ArrayList<String> =
    app.network.error.resolveStrings(this, *resourceIds)
