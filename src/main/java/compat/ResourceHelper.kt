package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Resource lookups that work on every API level. */
object ResourceHelper {
    object ColorResolver {
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }

    object Impl {
        fun loadDrawable(context: Context, drawableRes: Int) = ContextCompat.getDrawable(context, drawableRes)
    }

    /** The same lookup, under the name other screens use. */
    val ColorLookup get() = ColorResolver
}
