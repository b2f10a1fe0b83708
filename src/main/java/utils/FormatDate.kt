package utils

import app.network.error.DateTimeUtils
import java.util.Date

/** The date in [pattern] (device zone, or UTC). */
fun Date.formatDate(pattern: String, useUTC: Boolean): String = DateTimeUtils.formatDate(this, pattern, useUTC)
