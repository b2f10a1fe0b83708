package app.ui.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.network.error.handleBackNavigation
import app.network.error.startDownload

/*
 * The app's Context and activity helpers in the call form ActionClickListener uses (receiver
 * first); each forwards to the helper itself.
 */

/** A DownloadManager download authorized with the stored account credential. */
fun startDownload(
    context: Context, url: String, fileName: String, onProgress: ((Int, Long) -> Unit)?,
    onSuccess: (Long) -> Unit, onFailure: (Long) -> Unit, accountId: String
) = context.startDownload(url, fileName, 0L, onProgress, onSuccess, onFailure, authToken = accountId)

fun handleBackNavigation(activity: FragmentActivity, controller: NavController) =
    activity.handleBackNavigation(controller)
