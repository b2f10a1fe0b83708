package extensions

import android.view.View
import app.network.error.setTintColor as tint

/** Tints the view's background with the colour resource [colorRes]. */
fun View.setTintColor(colorRes: Int) = tint(colorRes)
