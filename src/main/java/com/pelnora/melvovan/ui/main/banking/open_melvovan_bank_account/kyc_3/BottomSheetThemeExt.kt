package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3

import androidx.fragment.app.DialogFragment

/** Gives the sheet its dialog theme (call from onCreate, before the dialog is built). */
internal fun DialogFragment.applyTheme(themeRes: Int) = setStyle(DialogFragment.STYLE_NORMAL, themeRes)
