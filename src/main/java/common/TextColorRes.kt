package common

import android.widget.TextView
import app.network.error.setTextColorRes as applyTextColorRes

/** Sets the text colour from a colour resource (app.network.error.setTextColorRes). */
fun TextView.setTextColorRes(colorRes: Int) = applyTextColorRes(colorRes)
