package common

import android.view.View
import app.network.error.setTintColor

/** Tints [view]'s background with the colour resource [colorRes] (View.setTintColor, receiver last). */
fun setTintColor(colorRes: Int, view: View) = view.setTintColor(colorRes)
