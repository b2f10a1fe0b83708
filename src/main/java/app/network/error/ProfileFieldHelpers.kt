package app.network.error

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The 10-digit phone check, called with the text as argument. */
fun isLengthTen(text: String): Boolean = text.isLengthTen()

/** saveBitmapToFile on the context it writes with, as the profile photo handler calls it. */
fun Context.saveBitmapToFile(bitmap: Bitmap): File = saveBitmapToFile(this, bitmap)
