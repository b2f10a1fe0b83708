package com.pelnora.melvovan.ui.main.account.manage_Notifications

import android.content.Context
import android.widget.Toast

/** Shows message in a short toast. */
fun Context.toastShort(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
