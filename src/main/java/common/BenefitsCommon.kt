package common

import android.view.View

/* View and text helpers some screens import from this package; they forward to app.network.error. */

/** A callback taking one value (the error screens' retry action receives true when tapped). */
typealias Action<T> = (T) -> Unit

fun View.setTintColor(colorRes: Int) = app.network.error.setTintColor(colorRes, this)

/** "12.0" becomes "12"; other amounts are returned unchanged. */
fun trimTrailingZeroDecimal(amount: String) = app.network.error.trimTrailingZeroDecimal(amount)

@JvmName("trimTrailingZeroDecimalOf")
fun String.trimTrailingZeroDecimal() = app.network.error.trimTrailingZeroDecimal(this)
