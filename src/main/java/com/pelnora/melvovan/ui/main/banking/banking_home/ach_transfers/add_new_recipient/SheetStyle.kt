package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

/** Shows the sheet in the given theme (a normal-style dialog). */
fun DialogFragment.setStyle(@StyleRes theme: Int) = setStyle(DialogFragment.STYLE_NORMAL, theme)
