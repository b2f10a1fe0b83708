package app.network.error

import android.view.View
import android.widget.TextView

/** Null-tolerant forms for views looked up with findViewById (platform type may be nullable). */
@JvmName("setTintColorNullable")
fun View?.setTintColor(colorRes: Int) { this?.setTintColor(colorRes) }

@JvmName("setTextColorResNullable")
fun TextView?.setTextColorRes(colorRes: Int) { this?.setTextColorRes(colorRes) }
