package util

import android.content.Context
import app.network.error.capitalizeWords as capitalizeEachWord
import app.network.error.resolveStrings as resolveStringResources

/* Text helpers the add-dependent screen imports from this package; they forward to app.network.error. */

/** "child one" becomes "Child One". */
fun String.capitalizeWords(): String = capitalizeEachWord()

/** The strings of [resourceIds], in order. */
fun resolveStrings(context: Context, vararg resourceIds: Int): ArrayList<String> =
    resolveStringResources(context, *resourceIds)
