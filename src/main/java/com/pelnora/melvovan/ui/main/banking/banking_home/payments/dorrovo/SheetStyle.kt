package com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

/** Shows the sheet in the given bottom-sheet theme (a normal-style dialog). */
fun DialogFragment.setBottomSheetStyle(@StyleRes theme: Int) = setStyle(DialogFragment.STYLE_NORMAL, theme)
