package utils

import android.view.View
import app.network.error.setTintColor as applyTintColor

/** Tints the view's background with a colour resource (app.network.error.setTintColor). */
fun View.setTintColor(colorRes: Int) = applyTintColor(colorRes)
