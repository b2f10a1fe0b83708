package utils

import android.content.Context
import android.net.Uri
import android.view.View
import app.network.error.getFileFromUri
import app.network.error.setTintColor

/** Tints [view]'s background with the colour resource [colorRes] (View.setTintColor, receiver last). */
fun setTintColor(colorRes: Int, view: View) = view.setTintColor(colorRes)

/** Copies the content behind [uri] into a temporary file (Context.getFileFromUri); null on failure. */
fun getFileFromUri(context: Context, uri: Uri) = context.getFileFromUri(uri)
