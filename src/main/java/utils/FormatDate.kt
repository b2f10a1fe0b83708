package utils

import app.network.error.DateUtils2
import java.util.Date

/** The date in [pattern] (device zone, or UTC). */
fun Date.formatDate(pattern: String, useUTC: Boolean): String = DateUtils2.formatDate(this, pattern, useUTC)
