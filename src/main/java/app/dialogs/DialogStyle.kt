package app.dialogs

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

/**
 * Gives the dialog fragment the theme of its window (e.g. a bottom sheet style); call it from
 * onCreate, before the dialog is created.
 */
fun DialogFragment.setDialogStyle(@StyleRes style: Int) = setStyle(DialogFragment.STYLE_NORMAL, style)
